/*
 * Static helpers shared across the app: dp-to-pixel conversion with the system display density,
 * float clamping and linear remapping, two-finger gesture measures, direct float buffers for GL,
 * reading raw resources, assets and image headers, reflective fragment creation, rewiring URL
 * spans, and clipping views to rounded outlines. The class keeps no state, and each method works
 * only on its arguments and the resources it is given. The stream readers close their streams with
 * try-with-resources and report a failure through a fallback return value, while createFragment
 * rethrows unchecked.
 */
package app.support.common.util.display.metrics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.binding.ExpandedRoundedOutline;
import app.binding.OffsetRoundedOutline;
import app.binding.RoundedCornerOutline;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Small shared helpers: density, ranges, gestures, GL buffers, assets and view outlines.
 */
public final class DensityUtils {

    public static int dpToPx(int dp) {
        // Resources.getSystem() gives the device's default density, not any context override; the
        // result is rounded to nearest, so 3 dp at density 2.75 is 8.25, which becomes 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPx(float dp) {
        // Not rounded, so sub-pixel sizes keep their fraction.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float clamp(float value, float min, float max) {
        // If min is greater than max the result is always min, because the outer max is applied
        // last.
        return Math.max(min, Math.min(max, value));
    }

    /** Maps value from inMin..inMax onto outMin..outMax linearly. */
    public static float remap(float inMin, float inMax, float outMin, float outMax, float value) {
        // Example: remap(0, 10, 100, 200, 5) is 100 + 5 * 100 / 10 = 150; values outside
        // inMin..inMax extrapolate, and inMin equal to inMax divides by zero, giving an infinite
        // or NaN result.
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /** Distance between pointers 0 and 1. */
    public static float pointerDistance(MotionEvent event) {
        // Needs at least two pointers down, so call it only when getPointerCount() is 2 or more.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Angle in degrees (-180..180) from line (x1,y1)-(x2,y2) to line (x3,y3)-(x4,y4). */
    public static float angleBetweenLines(float x1, float y1, float x2, float y2,
                                          float x3, float y3, float x4, float y4) {
        // Each atan2 gives -180..180 degrees, so the difference spans -360..360 before it is
        // wrapped.
        double a1 = Math.atan2(y1 - y2, x1 - x2);
        double a2 = Math.atan2(y3 - y4, x3 - x4);
        float angle = (float) Math.toDegrees(a1 - a2) % 360f;
        // Java's % keeps the sign, so the result is folded into -180..180; for a1 = 170 and a2 =
        // -170 the difference is 340, which becomes -20.
        if (angle < -180f) angle += 360f;
        if (angle > 180f) angle -= 360f;
        return angle;
    }

    /** Width of the widest line drawn with paint. */
    public static float maxLineWidth(String[] lines, Paint paint) {
        float max = 0f;
        for (String line : lines) {
            max = Math.max(max, paint.measureText(line));
        }
        return max;
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float, allocated direct and in native order, as OpenGL expects for
        // client-side vertex arrays.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // put leaves the position at the end, so it is reset here for GL to read from the first
        // value.
        buffer.position(0);
        return buffer;
    }

    /** Text of a raw resource, or "" when it cannot be read. */
    public static String readRawText(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The collected bytes are decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException | Resources.NotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Decodes an asset image, or null when it cannot be read. */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The size of the image at uri, read from its header only; null if it cannot be read. */
    public static Size readImageSize(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding, decodeStream allocates no pixels and fills only outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            // A width of zero or less means the header could not be parsed.
            return options.outWidth > 0 ? new Size(options.outWidth, options.outHeight) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static Fragment createFragment(Class<? extends Fragment> fragmentClass) {
        try {
            // Needs an accessible no-argument constructor; otherwise the reflective failure is
            // rethrown unchecked.
            return fragmentClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Replaces span with a clickable span that hands its URL to onClick. */
    public static void makeLinkClickable(SpannableStringBuilder builder, URLSpan span, Consumer<String> onClick) {
        // The range and flags are read before the span is removed, so the replacement covers the
        // same text with the same flags.
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The original span is captured, so the handler receives its URL even after it is
                // removed from the text.
                onClick.accept(span.getURL());
            }
        };
        builder.setSpan(clickable, start, end, flags);
        // Removing the original leaves only the new clickable span to handle taps on that text.
        builder.removeSpan(span);
    }

    /** Rounds the top-left corner only (first item of a group). */
    public static void roundStart(View view, float radiusDp) {
        setOutline(view, new ExpandedRoundedOutline(radiusDp));
    }

    /** Rounds the top-right corner only (last item of a group). */
    public static void roundEnd(View view, float radiusDp) {
        setOutline(view, new OffsetRoundedOutline(radiusDp));
    }

    /** Rounds every corner (a standalone item). */
    public static void roundAll(View view, float radiusDp) {
        setOutline(view, new RoundedCornerOutline(radiusDp));
    }

    private static void setOutline(View view, ViewOutlineProvider provider) {
        view.setOutlineProvider(provider);
        // Without this the outline shapes only the shadow and the content is drawn unclipped.
        view.setClipToOutline(true);
    }

    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The link colour set by super stays; only the underline is switched off.
            ds.setUnderlineText(false);
        }
    }
}
