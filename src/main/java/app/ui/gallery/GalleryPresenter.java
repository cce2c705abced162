package app.ui.gallery;

import android.content.Context;
import android.util.Size;

import com.app.core.App;
import com.app.core.data.ImageInfo;
import app.di.modules.DaggerAppComponent;
import com.app.core.events.PickImageEvent;
import com.app.core.events.ui.RefreshEvent;
import com.app.core.events.ui.ShowMainBottomEvent;
import app.gallery.history.GalleryHistoryRepository;
import com.app.core.model.ImageDescriptor;
import app.imageselection.screen.SelectedImageEvent;
import app.ui.gallery.item.GalleryItem;
import app.ui.gallery.item.GalleryItemClickListener;
import app.ui.gallery.item.ImageItem;

import java.util.ArrayList;
import java.util.List;

import u.c.n.a.a;

/**
 * Turns gallery clicks into bus events. SAVED_IMAGE has no case, so clicks on saved images do
 * nothing.
 */
public class GalleryPresenter extends c.c.a.d<GalleryView> implements GalleryItemClickListener {

   /**
    * Both fields are resolved when the presenter is built, so App.component must already be a
    * DaggerAppComponent by then.
    */
   public GalleryHistoryRepository repository = ((DaggerAppComponent) App.component).repositoryProvider.get();
   public Context context = ((DaggerAppComponent) App.component).context();

   @Override public void onItemClick(GalleryItem item, int position) {
      switch (item.type) {
         case IMAGE: {
            ImageInfo imageInfo = ((ImageItem) item).image;
            // Path and size come straight from the stored ImageInfo; the size is not read again.
            z.a.a.c_2.c().g(new SelectedImageEvent(new ImageDescriptor(
                imageInfo.path, imageInfo.width, imageInfo.height)));
            break;
         }

         case ADD: {
            // This callback runs only after a pick, and the uri string becomes the stored path.
            z.a.a.c_2.c().g(new PickImageEvent(uri -> {
               z.a.a.c_2.c().g(new ShowMainBottomEvent());

               // Размер картинки читается в фоне, результат обрабатывается в главном потоке
               u.c.j.a(emitter -> {
                  Size size = c.i.a.b.d.n.f.K0(context, uri);
                  // A null size becomes an error, so only RefreshEvent fires and nothing is saved
                  // or selected.
                  if (size != null)
                      emitter.b(size);
                  else
                      emitter.a(new Exception());
                  })
                  .f(u.c.s.a.a())
                  .b(a.a())
                  .c(
                  size -> {
                     // The image is saved to history before it is selected, using the size read in
                     // the background.
                     z.a.a.c_2.c().g(new RefreshEvent());
                     repository.add(new ImageInfo(
                         uri.toString(),
                         ((Size)size).getWidth(),
                         ((Size)size).getHeight()));
                     z.a.a.c_2.c().g(new SelectedImageEvent(new ImageDescriptor(
                         uri.toString(),
                         ((Size) size).getWidth(),
                         ((Size) size).getHeight())));
                  }, e -> z.a.a.c_2.c().g(new RefreshEvent()));
            }));
            break;
         }
      }
   }

   /**
    * An empty list still reaches the view as an empty list.
    */
   public void publishItems(List<ImageInfo> items) {
      List<GalleryItem> itemList = new ArrayList<>();
      for (ImageInfo image : items)
         itemList.add(new ImageItem(image));
      ((GalleryView) h).addItems(itemList);
   }
}
