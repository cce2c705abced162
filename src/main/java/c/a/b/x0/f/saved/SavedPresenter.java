/*
 * Shows saved images in a gallery and turns a tap into an image selection. loadSavedImages lists
 * the files under the app's "saved/" directory on its first call and keeps them in
 * SavedImagesStorage, newest first. It then emits that list through a SingleEmitter.
 * onImagesLoaded wraps each path in a SavedImageItem for the view, and onLoadError shows an empty
 * gallery. A tap on a saved image reads only the file's dimensions and posts a SelectedImageEvent.
 */
package c.a.b.x0.f.saved;

import com.apps.abstracta.helpers.SavedImagesStorage;
import app.image.ImageItem;
import app.imageselection.screen.SelectedImageEvent;
import app.ui.gallery.item.GalleryItem;
import app.ui.gallery.item.GalleryItemClickListener;
import app.ui.gallery.item.SavedImageItem;

import android.graphics.BitmapFactory;
import android.util.Size;

import com.norvero.abstracta.App;
import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

import io.reactivex.SingleEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import moxy.MvpPresenter;

public class SavedPresenter extends MvpPresenter<SavedView> implements GalleryItemClickListener {

  @Override
  public void onItemClick(GalleryItem item, int position) {
    // Items of any other type are ignored.
    if (item.type == ItemType.SAVED_IMAGE) {
      String path = ((SavedImageItem) item).path;
      // Read only the image dimensions, without decoding the pixels
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
      // outHeight, which are -1 if the file cannot be decoded.
      BitmapFactory.decodeFile(path, bounds);
      Size size = new Size(bounds.outWidth, bounds.outHeight);
      EventBus.getDefault().post(new SelectedImageEvent(new ImageItem(path, size.getWidth(), size.getHeight())));
    }
  }

  public void onImagesLoaded(List<String> strings) {
    List<GalleryItem> items = new ArrayList<>();
    // Items keep the order of the paths, so newest first.
    for (String s : strings) {
      items.add(new SavedImageItem(s));
    }
    getViewState().setItems(items);
  }

  public static void loadSavedImages(SingleEmitter<List<String>> emitter) {
    SavedImagesStorage storage = App.component.getSavedImagesStorage();
    // The list of saved files is read once and then kept in the storage
    if (storage.images == null) {
      File dir = new File(storage.context.getFilesDir(), "saved/");
      storage.images = new ArrayList<>();
      // A missing directory leaves an empty list in the storage.
      if (dir.exists()) {
        for (File file : dir.listFiles()) {
          storage.images.add(file.toString());
        }
        // Listed newest first.
        storage.images.sort((a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));
      }
    }
    List<String> images = storage.images;
    // The emitted list is the same instance the storage holds.
    emitter.onSuccess(images);
  }

  public void onLoadError(Throwable throwable) {
    // On failure, the view gets an empty list and the trace is printed.
    getViewState().setItems(Collections.emptyList());
    throwable.printStackTrace();

  }
}
