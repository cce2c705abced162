/*
 * Moxy view state for PermissionsListener. Each call wraps its arguments in a ViewCommand, records
 * it with viewCommands, and then forwards the call to every attached view. A recorded command's
 * apply repeats the same call on a view, which is how requests made with no view attached can
 * still reach one later.
 */
package app.permissions;

import app.social.core.callbacks.PermissionCallback;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class PermissionsDispatcher extends MvpViewState<PermissionsListener> implements PermissionsListener {

    @Override
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        RequestPermissionsEvent event = new RequestPermissionsEvent(permissions, callback);
        // The command is recorded before the view check, so it is kept even when hasNotView
        // returns early and afterApply is skipped.
        viewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (PermissionsListener listener: views) {
            listener.requestPermissions(permissions, callback);
        }
        viewCommands.afterApply(event);
    }

    @Override
    public void closeApp() {
        CloseAppEvent event = new CloseAppEvent();
        viewCommands.beforeApply(event);
        if (hasNotView()) return;
        for (PermissionsListener listener: views) {
            listener.closeApp();
        }
        viewCommands.afterApply(event);
    }

    /**
     * Holds the arguments so the request can be re-applied later; AddToEndStrategy appends it to
     * the command queue.
     */
    public class RequestPermissionsEvent extends ViewCommand<PermissionsListener> {

        public final PermissionCallback callback;
        public final String[] permissions;

        public RequestPermissionsEvent(String[] permissions, PermissionCallback callback) {
            super("requestPermissions", AddToEndStrategy.class);
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void apply(PermissionsListener mvpView) {
            ((PermissionsListener) mvpView).requestPermissions(permissions, callback);
        }
    }

    public class CloseAppEvent extends ViewCommand<PermissionsListener> {
        public CloseAppEvent() {
            super("closeApp", AddToEndStrategy.class);
        }
        @Override
        public void apply(PermissionsListener mvpView) {
            ((PermissionsListener) mvpView).closeApp();
        }
    }
}
