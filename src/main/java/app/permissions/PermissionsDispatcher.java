package app.permissions;

import app.callbacks.PermissionCallback;

import c.c.a.f;
import c.c.a.l.b;
import c.c.a.l.d.a;

/**
 * Turns each PermissionsListener call into an event and passes the call on to every listener.
 */
public class PermissionsDispatcher extends c.c.a.l.a<PermissionsListener> implements PermissionsListener {

    @Override
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        RequestPermissionsEvent event = new RequestPermissionsEvent(permissions, callback);
        e.a(event).a(e.a_4, event);
        // When a() is true, this returns after the first event call, so no listener runs and the
        // second event call is skipped.
        if (a()) return;
        for (PermissionsListener listener: f) {
            listener.requestPermissions(permissions, callback);
        }
        e.a(event).b(e.a_4, event);
    }

    @Override
    public void closeApp() {
        CloseAppEvent event = new CloseAppEvent();
        e.a(event).a(e.a_4, event);
        if (a()) return;
        for (PermissionsListener listener: f) {
            listener.closeApp();
        }
        e.a(event).b(e.a_4, event);
    }

    public class RequestPermissionsEvent extends b {

        public final PermissionCallback callback;
        public final String[] permissions;

        public RequestPermissionsEvent(String[] permissions, PermissionCallback callback) {
            // The event name matches the listener method it replays.
            super("requestPermissions", a.class);
            this.permissions = permissions;
            this.callback = callback;
        }

        /**
         * Replays the stored arguments on the given view. The view must implement
         * PermissionsListener, or the cast throws.
         */
        @Override
        public void a(f mvpView) {
            ((PermissionsListener) mvpView).requestPermissions(permissions, callback);
        }
    }

    public class CloseAppEvent extends b {
        public CloseAppEvent() {
            super("closeApp", a.class);
        }
        @Override
        public void a(f mvpView) {
            ((PermissionsListener) mvpView).closeApp();
        }
    }
}
