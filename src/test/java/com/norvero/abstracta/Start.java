/*
 * A plain main method runs the nested Launch test through JUnitCore, so Robolectric's runner can
 * build the Android environment that a bare JVM lacks. It then prints each failure's trace and
 * sets the exit status from the result. Launch holds frame callbacks to the main looper's fake
 * clock and builds MainActivity. It advances the clock in 20 ms steps and dumps the decor view
 * tree twice with the recursive print. Last, savePng renders that tree, and any drawing failure
 * only gives a message.
 */
package com.norvero.abstracta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvero.abstracta.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way Android would start it from the manifest (App, then
 * MainActivity), lets the splash run, and prints the screen that is shown: the view tree with id
 * names and texts, and target/screen.png where the machine can draw.
 * Run with `mvn -q test-compile exec:exec@start`.
 */
public final class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Status 1 on any failure lets a calling script or build step see that the launch broke.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {

        @Test
        public void launch() {
            // With the choreographer paused, animations move only when idleFor advances the clock,
            // so each run shows the same frames.
            ShadowChoreographer.setPaused(true);
            ActivityController<MainActivity> controller =
                    Robolectric.buildActivity(MainActivity.class).setup().visible();
            View root = controller.get().getWindow().getDecorView();
            // One 20 ms step lets the first layout pass run, so the first dump shows real sizes
            // rather than zeros.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            System.out.println("== Screen at start");
            print(root, 0);
            // 150 steps of 20 ms advance the clock by 3000 ms in all before the second dump.
            for (int frame = 0; frame < 150; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            System.out.println("== Screen after the splash");
            print(root, 0);
            savePng(root, new File("target/screen.png"));
        }
    }

    static void print(View view, int depth) {
        // A GONE view is skipped together with all of its children, since the recursion below is
        // never reached.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        // Only ids whose top byte is nonzero are looked up by name; for example 0x7f0a0012 >>> 24
        // gives 0x7f. Ids from View.generateViewId stay below 0x01000000 and have no resource
        // entry.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Invisible views and views at alpha 0 still take space, so they are printed with their
        // bounds and only marked.
        if (view.getVisibility() == View.INVISIBLE || view.getAlpha() == 0f) {
            line.append(" (hidden)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    static void savePng(View root, File file) {
        try {
            // Bitmap.createBitmap throws for a width or height of 0, which a view that was never
            // laid out has, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()),
                    Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so Android ignores the quality value here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Picture: " + file.getPath());
        } catch (Throwable cannotDraw) {
            System.out.println("== No picture on this machine: " + cannotDraw);
        }
    }
}
