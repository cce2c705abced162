package app.ui.crop;

import app.editor.core.document.Document;
import app.messages.base.Message;

import c.c.a.f;

import com.norvero.core.ui.views.CropView;

/**
 * Each CropScreenView call is wrapped in a command and then repeated on every view in f. Each
 * command can also replay its call on a single view.
 */
public class CropViewProxy extends c.c.a.l.a<CropScreenView> implements CropScreenView {
    @Override
    public void onMessage(final Message message) {
        // The command is created first so the same object is passed to both e.a steps around the
        // loop.
        HandleMsgCommand command = new HandleMsgCommand(message);
        e.a(command).a(e.a_4, command);

        // When a() is true the method returns here. No view in f gets the call, and the second e.a
        // step is skipped.
        if(a()) return;

        for (CropScreenView v: f) {
            v.onMessage(message);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setCropViewAR(final CropView.AspectRatio aspectRatio) {
        SetCropViewArCommand command = new SetCropViewArCommand(aspectRatio);
        e.a(command).a(e.a_4, command);

        if(a()) return;

        for (CropScreenView v: f) {
            v.setCropViewAR(aspectRatio);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void loadImage(final Document image) {
        LoadImageCommand command = new LoadImageCommand(image);
        e.a(command).a(e.a_4, command);

        if(a()) return;

        for (CropScreenView v: f) {
            v.loadImage(image);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setARItemActive(final CropView.AspectRatio aspectRatio, final boolean active) {
        SetArItemActiveCommand command = new SetArItemActiveCommand(aspectRatio, active);
        e.a(command).a(e.a_4, command);

        if(a()) return;

        for (CropScreenView v: f) {
            v.setARItemActive(aspectRatio, active);
        }

        e.a(command).b(e.a_4, command);
    }

    /**
     * Keeps the arguments so the call can be replayed later. Its tag string matches the method
     * name it replays.
     */
    public class SetArItemActiveCommand extends c.c.a.l.b {
        public final CropView.AspectRatio ratio;
        public final boolean active;

        public SetArItemActiveCommand(final CropView.AspectRatio aspectRatio, final boolean active) {
            super("setARItemActive", c.c.a.l.d.a.class);
            this.ratio = aspectRatio;
            this.active = active;
        }

        @Override
        public void a(f mvpView) {
            ((CropScreenView)mvpView).setARItemActive(ratio, active);
        }
    }

    public class LoadImageCommand extends c.c.a.l.b {
        public final Document image;

        public LoadImageCommand(final Document image) {
            super("loadImage", c.c.a.l.d.a.class);
            this.image = image;
        }

        @Override
        public void a(f mvpView) {
            ((CropScreenView)mvpView).loadImage(image);
        }
    }

    public class HandleMsgCommand extends c.c.a.l.b {
        public final Message message;

        public HandleMsgCommand(final Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(f mvpView) {
            ((CropScreenView)mvpView).onMessage(message);
        }
    }

    public class SetCropViewArCommand extends c.c.a.l.b {
        public final CropView.AspectRatio ratio;

        public SetCropViewArCommand(final CropView.AspectRatio aspectRatio) {
            super("setCropViewAR", c.c.a.l.d.a.class);
            this.ratio = aspectRatio;
        }

        @Override
        public void a(f mvpView) {
            ((CropScreenView)mvpView).setCropViewAR(ratio);
        }
    }
}
