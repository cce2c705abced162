/*
 * Records each call to the gallery view as a command and forwards it to every attached view, so
 * Moxy can replay the calls on a view that attaches later. Both commands use AddToEndStrategy, so
 * every addItems and setItems call stays queued in call order.
 */
package app.ui.gallery;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import app.ui.gallery.item.GalleryItem;

import java.util.List;

public class GalleryViewState extends MvpViewState<GalleryView> implements GalleryView {

   @Override public void addItems(List<GalleryItem> items) {
      AddItemsCommand command = new AddItemsCommand(items);
      // The command is queued before the view check, so a call made while no view is attached is
      // still delivered when one attaches.
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      for (GalleryView view : views)
         view.addItems(items);

      viewCommands.afterApply(command);
   }

   @Override public void setItems(List<GalleryItem> items) {
      SetItemsCommand command = new SetItemsCommand(items);
      viewCommands.beforeApply(command);

      if (hasNotView())
         return;

      for (GalleryView view : views)
         view.setItems(items);

      viewCommands.afterApply(command);
   }

   public class AddItemsCommand extends ViewCommand<GalleryView> {

      public final List<GalleryItem> items;

      public AddItemsCommand(List<GalleryItem> items) {
         // The name is the command tag; AddToEndStrategy appends each command instead of replacing
         // earlier ones.
         super("addItems", AddToEndStrategy.class);
         this.items = items;
      }

      @Override public void apply(GalleryView view) {
         view.addItems(items);
      }
   }

   public class SetItemsCommand extends ViewCommand<GalleryView> {

      public final List<GalleryItem> items;

      public SetItemsCommand(List<GalleryItem> items) {
         super("setItems", AddToEndStrategy.class);
         this.items = items;
      }

      @Override public void apply(GalleryView view) {
         view.setItems(items);
      }
   }
}
