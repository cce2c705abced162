package c.a.b.x0.f.saved;

import com.apps.abstracta.helpers.SavedImagesStorage;
import com.apps.core.image.ImageDataHolder;
import app.imageselection.screen.SelectedImageEvent;
import app.ui.gallery.item.GalleryItem;
import app.ui.gallery.item.GalleryItemClickListener;
import app.ui.gallery.item.SavedImageItem;

import android.graphics.BitmapFactory;
import android.util.Size;

import com.norvero.abstracta.App;
import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

import io.reactivex.internal.operators.single.SingleCreate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u.c.k;

public class SavedPresenter extends c.c.a.d<SavedView> implements GalleryItemClickListener {

  @Override
  public void onItemClick(GalleryItem item, int position) {
    // Items of any other type are ignored.
    if (item.type == ItemType.SAVED_IMAGE) {
      String path = ((SavedImageItem) item).path;
      // Read only the image dimensions, without decoding the pixels
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, bounds);
      Size size = new Size(bounds.outWidth, bounds.outHeight);
      z.a.a.c.c().g(new SelectedImageEvent(new ImageDataHolder(path, size.getWidth(), size.getHeight())));
    }
  }

  /**
   * Wraps each path in a SavedImageItem, keeping the order of the given list.
   */
  public void onImagesLoaded(List<String> strings) {
    List<GalleryItem> items = new ArrayList<>();
    for (String s : strings) {
      items.add(new SavedImageItem(s));
    }
    h.setItems(items);
  }

  /**
   * The list is built once from the files in the app's saved/ folder and then reused; it stays
   * empty when the folder does not exist.
   */
  public static void loadSavedImages(k<List<String>> emitter) {
    SavedImagesStorage storage = App.instance.getSavedImagesStorage();
    // The list of saved files is read once and then kept in the storage
    if (storage.images == null) {
      File dir = new File(storage.context.getFilesDir(), "saved/");
      storage.images = new ArrayList<>();
      if (dir.exists()) {
        // File order from listFiles is not guaranteed, so items may appear in any order.
        for (File file : dir.listFiles()) {
          storage.images.add(file.toString());
        }
      }
    }
    List<String> images = storage.images;
    ((SingleCreate.Emitter) emitter).b(images);
  }

  /**
   * On failure an empty item list replaces the screen contents, and the error is printed.
   */
  public void onLoadError(Throwable throwable) {
    h.setItems(Collections.emptyList());
    throwable.printStackTrace();

  }
}
