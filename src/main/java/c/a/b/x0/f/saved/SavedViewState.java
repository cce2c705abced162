/*
 * Turns setItems into a command appended with AddToEndStrategy and forwards it to every attached
 * view. A view that attaches later replays every item list in order.
 */
package c.a.b.x0.f.saved;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import app.ui.gallery.item.GalleryItem;

import java.util.List;

public class SavedViewState extends MvpViewState<SavedView> implements SavedView {

  @Override
  public void setItems(List<GalleryItem> items) {
    SetItemsCommand command = new SetItemsCommand(items);
    // Let the command's strategy store it before it reaches the views
    viewCommands.beforeApply(command);

    // When no view is attached, the queued command waits for the next view and afterApply is
    // skipped.
    if (hasNotView()) {
      return;
    }

    for (SavedView v : views) {
      v.setItems(items);
    }

    viewCommands.afterApply(command);
  }

  public class SetItemsCommand extends ViewCommand<SavedView> {

    public final List<GalleryItem> items;

    public SetItemsCommand(List<GalleryItem> items) {
      super("setItems", AddToEndStrategy.class);
      // Keeps the list passed in, for replay on reattach.
      this.items = items;
    }

    @Override
    public void apply(SavedView viewContract) {
      ((SavedView) viewContract).setItems(items);
    }
  }
}
