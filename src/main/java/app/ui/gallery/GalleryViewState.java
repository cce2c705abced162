package app.ui.gallery;

import c.c.a.l.a;
import c.c.a.l.b;

import app.ui.gallery.item.GalleryItem;

import java.util.List;

/**
 * Wraps each view call in a command and forwards it to every view in f.
 */
public class GalleryViewState extends a<GalleryView> implements GalleryView {

   @Override public void addItems(List<GalleryItem> items) {
      AddItemsCommand command = new AddItemsCommand(items);
      // Runs before the a() check, so it happens even when delivery is skipped. The matching
      // closing call below runs only after delivery.
      e.a(command).a(e.a_4, command);

      if (a())
         return;

      for (GalleryView view : f)
         view.addItems(items);

      e.a(command).b(e.a_4, command);
   }

   @Override public void setItems(List<GalleryItem> items) {
      SetItemsCommand command = new SetItemsCommand(items);
      e.a(command).a(e.a_4, command);

      if (a())
         return;

      for (GalleryView view : f)
         view.setItems(items);

      e.a(command).b(e.a_4, command);
   }

   /**
    * Holds the caller's list itself, so later edits to that list show whenever a(view) applies it
    * again.
    */
   public class AddItemsCommand extends b {

      public final List<GalleryItem> items;

      public AddItemsCommand(List<GalleryItem> items) {
         super("addItems", c.c.a.l.d.a.class);
         this.items = items;
      }

      @Override public void a(c.c.a.f view) {
         ((GalleryView) view).addItems(items);
      }
   }

   public class SetItemsCommand extends b {

      public final List<GalleryItem> items;

      public SetItemsCommand(List<GalleryItem> items) {
         super("setItems", c.c.a.l.d.a.class);
         this.items = items;
      }

      @Override public void a(c.c.a.f view) {
         ((GalleryView) view).setItems(items);
      }
   }
}
