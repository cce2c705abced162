/*
 * Records each SaveView call as a command and forwards it to every attached view, so a view that
 * attaches later is brought up to date by replaying the commands. Each method builds its command,
 * hands it to the queue with beforeApply, and returns early when no view is attached. Otherwise it
 * calls every view before afterApply. All four commands use AddToEndStrategy and carry the call's
 * arguments, so apply can repeat the call unchanged.
 */
package app.save.crop;

import android.graphics.RectF;

import com.norvero.core.ui.views.CropView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

@SuppressWarnings("all")
public class SaveViewState extends MvpViewState<SaveView> implements SaveView{
  @Override
  public void setCropRect(final RectF cropRect) {
    SaveViewState.SetCropRectCommand command = new SaveViewState.SetCropRectCommand(cropRect);
    // With AddToEndStrategy the command is appended to the queue, so repeated calls pile up and
    // are all replayed in order.
    viewCommands.beforeApply(command);
    // With no view attached the command is still queued, so the call isn't lost but shown on the
    // next attach.
    if (hasNotView()) {
      return;
    }
    for (SaveView view : views) {
      view.setCropRect(cropRect);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setAspectRatioActive(final CropView.AspectRatio aspectRatio, final boolean animate) {
    SaveViewState.SetArItemActiveCommand command = new SaveViewState.SetArItemActiveCommand(aspectRatio, animate);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SaveView view : views) {
      view.setAspectRatioActive(aspectRatio, animate);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setCropViewRatio(final RectF croppedRect, final CropView.AspectRatio aspectRatio) {
    SaveViewState.SetCropViewArCommand command = new SaveViewState.SetCropViewArCommand(croppedRect, aspectRatio);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SaveView view : views) {
      view.setCropViewRatio(croppedRect, aspectRatio);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideCropView() {
    SaveViewState.HideCropViewCommand command = new SaveViewState.HideCropViewCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (SaveView view : views) {
      view.hideCropView();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Holds the RectF by reference, so a replay shows that object's values at replay time rather
   * than at call time.
   */
  public class SetCropRectCommand extends ViewCommand<SaveView> {
    public final RectF cropRect;

    public SetCropRectCommand(final RectF cropRect) {
      super("setCropRect", AddToEndStrategy.class);
      this.cropRect = cropRect;
    }

    @Override
    public void apply(final SaveView view) {
      view.setCropRect(cropRect);
    }
  }

  /**
   * Keeps the animate flag too, so a replay repeats the call with the same animation choice.
   */
  public class SetArItemActiveCommand extends ViewCommand<SaveView> {
    public final CropView.AspectRatio aspectRatio;

    public final boolean animate;

    public SetArItemActiveCommand(final CropView.AspectRatio aspectRatio, final boolean animate) {
      super("setARItemActive", AddToEndStrategy.class);
      this.aspectRatio = aspectRatio;
      this.animate = animate;
    }

    @Override
    public void apply(final SaveView view) {
      view.setAspectRatioActive(aspectRatio, animate);
    }
  }

  public class SetCropViewArCommand extends ViewCommand<SaveView> {
    public final RectF cropRect;

    public final CropView.AspectRatio aspectRatio;

    public SetCropViewArCommand(final RectF cropRect, final CropView.AspectRatio aspectRatio) {
      super("setCropViewAR", AddToEndStrategy.class);
      this.cropRect = cropRect;
      this.aspectRatio = aspectRatio;
    }

    @Override
    public void apply(final SaveView view) {
      view.setCropViewRatio(cropRect, aspectRatio);
    }
  }

  public class HideCropViewCommand extends ViewCommand<SaveView> {
    public HideCropViewCommand() {
      super("hideCropView", AddToEndStrategy.class);
    }

    @Override
    public void apply(final SaveView view) {
      view.hideCropView();
    }
  }
}
