/*
 * Turns gallery taps into EventBus events and feeds history entries to the view. Tapping an image
 * selects it with its stored path and size. Tapping the add tile posts an open-image request whose
 * callback measures the chosen uri off the main thread, then stores the image in history and
 * selects it. publishItems appends history entries to the view as image items.
 */
package app.ui.gallery;

import android.content.Context;
import android.util.Size;

import com.norvero.abstracta.App;
import com.app.core.db.HistoryEntry;
import app.editor.core.events.OpenImageEvent;
import com.app.core.events.ui.RefreshEvent;
import com.app.core.events.ui.ShowMainBottomEvent;
import app.gallery.history.GalleryHistoryRepository;
import app.image.ImageItem;
import app.imageselection.screen.SelectedImageEvent;
import app.ui.gallery.item.GalleryItem;
import app.ui.gallery.item.GalleryItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.support.common.util.display.metrics.DensityUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import moxy.MvpPresenter;

public class GalleryPresenter extends MvpPresenter<GalleryView> implements GalleryItemClickListener {

   /**
    * Both fields are fetched from App.component when the presenter is built, and the add-tile
    * callback uses both later.
    */
   public GalleryHistoryRepository repository = App.component.getGalleryHistoryRepository();
   public Context context = App.component.appContext();

   @Override public void onItemClick(GalleryItem item, int position) {
      switch (item.type) {
         case IMAGE: {
            // Fully qualified because the imported ImageItem is the one SelectedImageEvent
            // carries, not the gallery item.
            HistoryEntry imageInfo = ((app.ui.gallery.item.ImageItem) item).image;
            EventBus.getDefault().post(new SelectedImageEvent(new ImageItem(
                imageInfo.imagePath, imageInfo.width, imageInfo.height)));
            break;
         }

         case ADD: {
            EventBus.getDefault().post(new OpenImageEvent(uri -> {
               EventBus.getDefault().post(new ShowMainBottomEvent());

               // Размер картинки читается в фоне, результат обрабатывается в главном потоке
               Single.create(emitter -> {
                  Size size = DensityUtils.readImageSize(context, uri);
                  // A null size routes to the error handler, which only posts RefreshEvent, so
                  // nothing is stored or selected.
                  if (size != null)
                      emitter.onSuccess(size);
                  else
                      emitter.onError(new Exception());
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(
                  size -> {
                     // Runs on the main thread: the refresh comes first, then the history entry,
                     // then the selection with the same uri string and size.
                     EventBus.getDefault().post(new RefreshEvent());
                     repository.addEntry(new HistoryEntry(
                         uri.toString(),
                         ((Size)size).getWidth(),
                         ((Size)size).getHeight()));
                     EventBus.getDefault().post(new SelectedImageEvent(new ImageItem(
                         uri.toString(),
                         ((Size) size).getWidth(),
                         ((Size) size).getHeight())));
                  }, e -> EventBus.getDefault().post(new RefreshEvent()));
            }));
            break;
         }
      }
   }

   public void publishItems(List<HistoryEntry> items) {
      List<GalleryItem> itemList = new ArrayList<>();
      for (HistoryEntry image : items)
         itemList.add(new app.ui.gallery.item.ImageItem(image));
      // addItems appends, so repeated calls with the same entries list them again.
      getViewState().addItems(itemList);
   }
}
