package c.a.b.x0.f.saved;

import c.c.a.f;
import c.c.a.l.b;

import app.ui.gallery.item.GalleryItem;

import java.util.List;

/**
 * Wraps setItems in a command so the same call can be applied to views again.
 */
public class SavedViewState extends c.c.a.l.a<SavedView> implements SavedView {

  @Override
  public void setItems(List<GalleryItem> items) {
    SetItemsCommand command = new SetItemsCommand(items);
    // Let the command's strategy store it before it reaches the views
    e.a(command).a(e.a, command);

    if (a()) {
      return;
    }

    for (SavedView v : f) {
      v.setItems(items);
    }

    e.a(command).b(e.a, command);
  }

  public class SetItemsCommand extends b {

    /**
     * The list is held by reference, so changes to it show up when the command is applied again.
     */
    public final List<GalleryItem> items;

    public SetItemsCommand(List<GalleryItem> items) {
      super("setItems", c.c.a.l.d.a.class);
      this.items = items;
    }

    @Override
    public void a(f viewContract) {
      ((SavedView) viewContract).setItems(items);
    }
  }
}
