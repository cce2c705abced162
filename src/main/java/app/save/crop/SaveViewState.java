package app.save.crop;

import android.graphics.RectF;

import com.norvero.core.ui.views.CropView;

/**
 * Every call is wrapped in a command holding its arguments; the command's a(view) repeats the same
 * call on the view it is given.
 */
@SuppressWarnings("all")
public class SaveViewState extends c.c.a.l.a<SaveView> implements SaveView{
  @Override
  public void setCropRect(final RectF cropRect) {
    // The command goes to e before the views are called and again after; when a() is true no view
    // in f is called and the second hand-off is skipped.
    SaveViewState.SetCropRectCommand command = new SaveViewState.SetCropRectCommand(cropRect);
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (SaveView view : f) {
      view.setCropRect(cropRect);
    }
    e.a(command).b(e.a_4, command);
  }

  @Override
  public void setAspectRatioActive(final CropView.AspectRatio aspectRatio, final boolean animate) {
    SaveViewState.SetArItemActiveCommand command = new SaveViewState.SetArItemActiveCommand(aspectRatio, animate);
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (SaveView view : f) {
      view.setAspectRatioActive(aspectRatio, animate);
    }
    e.a(command).b(e.a_4, command);
  }

  @Override
  public void setCropViewRatio(final RectF croppedRect, final CropView.AspectRatio aspectRatio) {
    SaveViewState.SetCropViewArCommand command = new SaveViewState.SetCropViewArCommand(croppedRect, aspectRatio);
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (SaveView view : f) {
      view.setCropViewRatio(croppedRect, aspectRatio);
    }
    e.a(command).b(e.a_4, command);
  }

  @Override
  public void hideCropView() {
    SaveViewState.HideCropViewCommand command = new SaveViewState.HideCropViewCommand();
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (SaveView view : f) {
      view.hideCropView();
    }
    e.a(command).b(e.a_4, command);
  }

  public class SetCropRectCommand extends c.c.a.l.b {
    /**
     * Keeps the caller's RectF itself, not a copy, so later changes to that object show when
     * a(view) repeats the call.
     */
    public final RectF cropRect;

    public SetCropRectCommand(final RectF cropRect) {
      super("setCropRect", c.c.a.l.d.a.class);
      this.cropRect = cropRect;
    }

    @Override
    public void a(final c.c.a.f view) {
      ((SaveView) view).setCropRect(cropRect);
    }
  }

  public class SetArItemActiveCommand extends c.c.a.l.b {
    public final CropView.AspectRatio aspectRatio;

    /**
     * animate is stored so a repeated call keeps the original animation choice.
     */
    public final boolean animate;

    public SetArItemActiveCommand(final CropView.AspectRatio aspectRatio, final boolean animate) {
      super("setARItemActive", c.c.a.l.d.a.class);
      this.aspectRatio = aspectRatio;
      this.animate = animate;
    }

    @Override
    public void a(final c.c.a.f view) {
      ((SaveView) view).setAspectRatioActive(aspectRatio, animate);
    }
  }

  public class SetCropViewArCommand extends c.c.a.l.b {
    /**
     * Also the caller's object; SavePresenter always passes a newly built rectangle here.
     */
    public final RectF cropRect;

    public final CropView.AspectRatio aspectRatio;

    public SetCropViewArCommand(final RectF cropRect, final CropView.AspectRatio aspectRatio) {
      super("setCropViewAR", c.c.a.l.d.a.class);
      this.cropRect = cropRect;
      this.aspectRatio = aspectRatio;
    }

    @Override
    public void a(final c.c.a.f view) {
      ((SaveView) view).setCropViewRatio(cropRect, aspectRatio);
    }
  }

  public class HideCropViewCommand extends c.c.a.l.b {
    public HideCropViewCommand() {
      super("hideCropView", c.c.a.l.d.a.class);
    }

    @Override
    public void a(final c.c.a.f view) {
      ((SaveView) view).hideCropView();
    }
  }
}
