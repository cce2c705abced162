/*
 * View state that sits between CropPresenter and the crop fragment. Each CropScreenView call is
 * wrapped in a command and recorded with viewCommands.beforeApply. The call is then forwarded to
 * every attached view and finished with afterApply. If no view is attached, the method returns
 * right after beforeApply, so the recorded command is what Moxy replays through apply once a view
 * attaches. All four commands use AddToEndStrategy, so every call is appended to the queue in
 * order.
 */
package app.ui.crop;

import app.image.ImageItem;
import app.messages.base.Message;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import com.norvero.core.ui.views.CropView;

public class CropViewProxy extends MvpViewState<CropScreenView> implements CropScreenView {
    @Override
    public void onMessage(final Message message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply. The command recorded above is what a view attached
        // later will receive.
        if(hasNotView()) return;

        // Each attached view receives the same message.
        for (CropScreenView v: views) {
            v.onMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCropViewAR(final CropView.AspectRatio aspectRatio) {
        SetCropViewArCommand command = new SetCropViewArCommand(aspectRatio);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (CropScreenView v: views) {
            v.setCropViewAR(aspectRatio);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void loadImage(final ImageItem image) {
        LoadImageCommand command = new LoadImageCommand(image);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (CropScreenView v: views) {
            v.loadImage(image);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setARItemActive(final CropView.AspectRatio aspectRatio, final boolean active) {
        SetArItemActiveCommand command = new SetArItemActiveCommand(aspectRatio, active);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (CropScreenView v: views) {
            v.setARItemActive(aspectRatio, active);
        }

        viewCommands.afterApply(command);
    }

    public class SetArItemActiveCommand extends ViewCommand<CropScreenView> {
        public final CropView.AspectRatio ratio;
        public final boolean active;

        public SetArItemActiveCommand(final CropView.AspectRatio aspectRatio, final boolean active) {
            // The name and strategy class identify the command to Moxy. Because AddToEndStrategy
            // keeps every call, turning a ratio off and then another on replays both calls in that
            // order.
            super("setARItemActive", AddToEndStrategy.class);
            this.ratio = aspectRatio;
            this.active = active;
        }

        @Override
        public void apply(CropScreenView mvpView) {
            ((CropScreenView)mvpView).setARItemActive(ratio, active);
        }
    }

    public class LoadImageCommand extends ViewCommand<CropScreenView> {
        public final ImageItem image;

        public LoadImageCommand(final ImageItem image) {
            super("loadImage", AddToEndStrategy.class);
            this.image = image;
        }

        @Override
        public void apply(CropScreenView mvpView) {
            ((CropScreenView)mvpView).loadImage(image);
        }
    }

    public class HandleMsgCommand extends ViewCommand<CropScreenView> {
        public final Message message;

        public HandleMsgCommand(final Message message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * Moxy calls this when it replays the queued message to a view that attaches later.
         */
        @Override
        public void apply(CropScreenView mvpView) {
            ((CropScreenView)mvpView).onMessage(message);
        }
    }

    public class SetCropViewArCommand extends ViewCommand<CropScreenView> {
        public final CropView.AspectRatio ratio;

        public SetCropViewArCommand(final CropView.AspectRatio aspectRatio) {
            super("setCropViewAR", AddToEndStrategy.class);
            this.ratio = aspectRatio;
        }

        @Override
        public void apply(CropScreenView mvpView) {
            ((CropScreenView)mvpView).setCropViewAR(ratio);
        }
    }
}
