/*
 * Produces destination URIs for saving an editor image. insertImageUri registers a new PNG entry
 * in the shared images collection, and createTempUri points to a file in the app's private temp
 * directory through a FileProvider. Both take the context from the host presenter's activity, and
 * BitmapSaveTask writes the bitmap into whichever URI it gets.
 */
package app.binding;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSaver {
    public final EditorPresenter host;
    public final String folderName;
    public final String fileNamePrefix;

    public ImageSaver(EditorPresenter host, String folderName, String fileNamePrefix) {
        this.host = host;
        this.folderName = folderName;
        this.fileNamePrefix = fileNamePrefix;
    }

    public static final Uri insertImageUri(ImageSaver saver) {
        ContentValues values = new ContentValues();
        // Prefix plus current milliseconds, e.g. prefix img_ at 12345 gives img_12345; two saves
        // in the same millisecond share a name.
        String fileName = saver.fileNamePrefix + System.currentTimeMillis();
        // From API 29 the store takes a display name and a path relative to Pictures; earlier
        // versions need an absolute file path in _data, so the folder is created here.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("_display_name", fileName);
            values.put("mime_type", "image/png");
            values.put("relative_path", "Pictures/" + saver.folderName);
        } else {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Intrinsics.checkExpressionValueIsNotNull(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            String dirPath = externalStorageDirectory.getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
            String folder = saver.folderName;
            File file = new File(dirPath, folder);
            file.mkdirs();
            String filePath = file.getPath() + "/" + fileName + ".png";
            long currentTimeMillis = System.currentTimeMillis();
            values.put("title", fileName);
            values.put("date_added", currentTimeMillis);
            values.put("datetaken", currentTimeMillis);
            values.put("mime_type", "image/png");
            values.put("_data", filePath);
        }
        Context context = saver.host.activity;
        Intrinsics.checkExpressionValueIsNotNull(context, "mainHandler.context");
        // insert can return null, which BitmapSaveTask turns into an error.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static final Uri createTempUri(ImageSaver saver) {
        Context context = saver.host.activity;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        File filesDir = context.getFilesDir();
        String dirName = "temp";
        File file = new File(filesDir, dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Only the URI is built; this method does not create the temp file.
        String fileName = System.currentTimeMillis() + ".tmp";
        File tempFile = new File(file, fileName);
        // The authority must match a FileProvider declared for this package.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempFile);
        Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi\u2026ame}.fileprovider\", file)");
        return uri;
    }
}
