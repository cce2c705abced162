/*
 * Glide transformation that crops a bitmap to a rectangle given as fractions of the source width
 * and height.
 */
package app.resources2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CropTransformation extends BitmapTransformation {
    public RectF cropRect;

    public CropTransformation(RectF cropRect) {
        this.cropRect = cropRect;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Example: a 1000×800 source with cropRect (0.1, 0.25, 0.6, 0.75) gives a 500×400 crop
        // starting at (100, 200). outWidth and outHeight play no part in the result.
        int cWidth = (int) (width * cropRect.width());
        int cHeight = (int) (height * cropRect.height());
        return Bitmap.createBitmap(toTransform, (int) (width * cropRect.left), (int) (height * cropRect.top), cWidth, cHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Glide keeps transformed images on disk under this key: each crop rect gets its own.
        messageDigest.update(("CropTransformation" + cropRect).getBytes(StandardCharsets.UTF_8));
    }
}
