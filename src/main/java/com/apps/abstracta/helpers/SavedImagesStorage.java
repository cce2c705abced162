package com.apps.abstracta.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.List;

/**
 * The images the app has saved (files in filesDir/saved): the list is read once by SavedPresenter
 * and then kept here.
 */
public class SavedImagesStorage {
    public final Context context;
    public List<String> images;

    public SavedImagesStorage(Context context) {
        this.context = context;
    }

    /** Saves bitmap as filesDir/saved/<millis>.png and adds it to the list when that is loaded. */
    public void save(Bitmap bitmap) {
        File dir = new File(context.getFilesDir(), "saved");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (images != null) {
            images.add(0, file.toString());
        }
    }
}
