/*
 * Takes an edited image through the save screen to the gallery and to the own feed, and checks how
 * each path fails. openTheSaveScreen applies a glitch, crops the image square and opens the save
 * screen. Its preview comes from ReadBack, which fills every pixel that is read with the same
 * colour, so the saved PNGs can be compared with the preview pixel for pixel. MediaStoreStandIn is
 * registered under MediaStore.AUTHORITY to record gallery inserts and hold their files. The feed
 * tests sign in through FirebaseAuth and then read Firestore documents and storage files. The save
 * helper checks the progress layout and that back is swallowed; each test then checks the toast
 * and what was stored. The last test sends requestPermissions and closeApp messages straight to
 * the main handler.
 */
package com.norvero.abstracta;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.opengl.GLES20;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.messages.DefaultMessage;
import app.messages.NoArgMessage;
import app.resources.App2;
import app.ui.util.StoragePermissions;

import com.app.core.layers.LayerBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.norvero.abstracta.effects.glitch.GlitchParams;
import com.norvero.abstracta.ui.MainActivity;
import com.norvero.abstracta.ui.fragments.AppFragment;
import com.norvero.abstracta.ui.fragments.SaveFragment;
import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.GlitchBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;
import com.norvero.abstracta.ui.fragments.start.StartFragment;
import com.norvero.core.ui.views.CropView;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The edited image saved from the edit screen to the gallery and the feed; the permission bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SaveTest.ReadBack.class)
public class SaveTest {

    /** The GL stand-in whose read-back holds, in every pixel, the RGBA bytes 11 22 33 ff: what a drawn frame would hold. */
    @Implements(GLES20.class)
    public static class ReadBack extends GlStandIn {
        /**
         * The same int goes into every slot of the buffer, whatever the region, format or type;
         * the cast requires callers to pass an IntBuffer.
         */
        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            IntBuffer ints = (IntBuffer) pixels;
            while (ints.hasRemaining()) ints.put(0xFF332211);
        }
    }

    /**
     * The device's media store, as far as a save uses it: a row per insert, whose file is written
     * through openFile; a full one refuses inserts.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * One entry per accepted insert; the id in the returned URI is the row count after adding,
         * so the first insert gets id 1.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * While this is set, insert returns null, as a provider that refuses the row does.
         */
        boolean full;

        /**
         * Maps a row URI to cache/media/<last path segment>.png, so row 1 becomes media/1.png; the
         * tests decode saved images from here.
         */
        File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media/" + uri.getLastPathSegment() + ".png");
        }

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            if (full) return null;
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        /**
         * The folder is created first, then the file is opened in the caller's mode, so the app
         * writes its PNG straight into this file.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            file(uri).getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule
    public final EditorTest editor = new EditorTest();

    /**
     * An image with a glitch on it, then the edit screen's save, the square ratio and the crop
     * screen's save: the save screen, once its preview shows.
     */
    SaveFragment openTheSaveScreen() throws Exception {
        LayerBase layer = editor.editASavedImage(16, 9, 8, 8);
        editor.click(editor.find(MainBottomFragment.class).binding.topPanel);
        // Position 1 of the glitch list adds a glitch effect; the assert checks that its
        // parameters were set.
        editor.click(editor.find(GlitchBottomFragment.class).glitchList.findViewHolderForAdapterPosition(1).itemView);
        assertNotNull(((GlitchParams) layer.effects.get("glitchEffect")).getParams());
        editor.click(editor.find(EditFragment.class).binding.gridButton);
        // This SaveFragment is the crop screen, which the grid button opens; the imported
        // SaveFragment is the fullscreen save screen that its save button opens.
        com.norvero.abstracta.ui.fragments.save.SaveFragment crop = (com.norvero.abstracta.ui.fragments.save.SaveFragment) editor.shown(R.id.screenContainer);
        // The square ratio is found at the ordinal of AspectRatio._1X1, so the ratio list must
        // follow the enum's order.
        editor.click(crop.binding.arRecycler.findViewHolderForAdapterPosition(CropView.AspectRatio._1X1.ordinal()).itemView);
        editor.click(crop.binding.saveButton);
        SaveFragment save = (SaveFragment) editor.fullscreen();
        // The preview's progress is gone once the preview has been drawn.
        assertEquals(View.GONE, save.binding.previewProgress.getVisibility());
        return save;
    }

    static Bitmap preview(SaveFragment save) {
        return ((BitmapDrawable) save.binding.previewImage.getDrawable()).getBitmap();
    }

    /** Saves as the switches are set; the progress shows and back is swallowed until the result arrives. */
    void save(SaveFragment save, boolean toGallery, boolean toMyFeed) {
        // Both switches are set on every call because one test saves more than once on the same
        // screen.
        save.binding.saveToGallerySwitch.setChecked(toGallery);
        save.binding.saveToMyFeedSwitch.setChecked(toMyFeed);
        save.binding.saveBtn.performClick();
        assertEquals(View.VISIBLE, save.binding.saveProgressLayout.getVisibility());
        // During the save the back callback is enabled, so the device's back leaves the fullscreen
        // on saveFragment with the same instance.
        assertTrue(save.backPressedCallback.isEnabled());
        editor.controller.get().onBackPressed(); // the device's back, as MainActivity takes it
        assertEquals(R.id.saveFragment, editor.host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId());
        assertSame(save, editor.fullscreen());
    }

    static String toast() {
        // getTextOfLatestToast returns null before any toast, so calling toString() would throw;
        // the upload wait checks for null first.
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Signs ann in with the Google stand-in before the app starts; the start picks her up. */
    static String signIn() {
        // getResult() is read at once, which requires the sign-in task to be complete when it
        // returns. The user document gives ann the role "user".
        String uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("ann-token", null))
                .getResult().getUser().getUid();
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Map.of("userId", uid, "userName", "ann", "role", "user"));
        return uid;
    }

    @Test
    public void theEditedImageIsSavedCroppedToTheGalleryAsThePngOfItsPixelsAndBackLeavesTheSaveScreen() throws Exception {
        // Registered under MediaStore.AUTHORITY, so the app's gallery inserts and file writes land
        // in this provider.
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        SaveFragment save = openTheSaveScreen();
        Bitmap preview = preview(save);
        // The width and height may differ by at most 1 after the square crop.
        assertEquals(preview.getWidth(), preview.getHeight(), 1); // the square crop
        assertEquals(0xFF112233, preview.getPixel(0, 0)); // the frame's RGBA bytes as ARGB

        save(save, true, false);
        assertEquals(editor.controller.get().getString(R.string.saving), save.binding.saveProgressTitle.getText().toString());
        editor.idle(100);
        assertEquals(View.GONE, save.binding.saveProgressLayout.getVisibility());
        assertFalse(save.backPressedCallback.isEnabled());
        assertEquals("Saved", toast());
        ContentValues row = media.rows.get(0);
        assertEquals("Pictures/Abstracta", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The display name is "a" followed by digits.
        assertTrue(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("a\\d+"));
        // The first insert has id 1, so its file is media/1.png; it must decode to the same pixels
        // as the preview.
        Bitmap png = BitmapFactory.decodeFile(media.file(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)).toString());
        assertTrue(png.sameAs(preview));

        // The screen's own back button closes the fullscreen back to emptyFragment.
        editor.click(save.binding.backBtn);
        assertEquals(R.id.emptyFragment, editor.host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId());
    }

    /** The activity made again over the save screen, as after a configuration change: the editor starts afresh. */
    @Test
    public void anActivityRecreatedOverTheSaveScreenOpensTheEditorsStartMenu() throws Exception {
        openTheSaveScreen();
        Bundle state = new Bundle();
        // The state is saved, the activity is torn down, and a new one is built from that bundle,
        // as after a configuration change.
        editor.controller.saveInstanceState(state).pause().stop().destroy();
        editor.controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        editor.idle(100);
        // The host must be read again, because the old AppFragment belonged to the destroyed
        // activity.
        editor.host = (AppFragment) EditorTest.primary(editor.controller.get().getSupportFragmentManager(), R.id.navHostFragment);
        assertTrue(editor.shown(R.id.screenContainer) instanceof StartFragment);
        assertEquals(R.id.emptyFragment, editor.host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId());
    }

    @Test
    public void withMyFeedOnTheImageIsUploadedAndBecomesAPostInTheOwnFeedWhoseShareSendsItThroughTheFileProvider() throws Exception {
        String uid = signIn();
        // The app the post is made with, by the id the save screen names it with.
        FirebaseFirestore.getInstance().collection("apps").document("abstracta").set(Map.of("name",
                "00000000-0000-0000-0000-000000000000", "packageId", "com.norvero.abstracta", "iconUrl", "", "storeUrl", ""));
        SaveFragment save = openTheSaveScreen();
        // The save waits for app data to have the signed-in user; without one, the upload ends
        // with "Login first", as the refusal test shows.
        SocialTest.until(() -> App2.getAppComponent().appData().currentUser != null);
        save(save, false, true); // off the gallery: a temp file that the app's FileProvider hands out
        // The null check must come first, because toast() dereferences the latest toast.
        SocialTest.until(() -> ShadowToast.getTextOfLatestToast() != null && "Uploaded".equals(toast()));
        assertEquals("100%", save.binding.saveProgressValue.getText().toString());
        assertEquals(View.GONE, save.binding.saveProgressLayout.getVisibility());
        List<DocumentSnapshot> posts = FirebaseFirestore.getInstance().collection("contents").get().getResult().getDocuments();
        assertEquals(1, posts.size());
        assertEquals(uid, posts.get(0).getString("userId"));
        assertEquals(save.appId, posts.get(0).getString("appName"));
        File uploaded = FirebaseStorage.getInstance().getReference(posts.get(0).getString("path")).getFile();
        // Uploads are stored under users/<uid>/<appId>/<post id>.
        assertEquals("users/" + uid + "/" + save.appId + "/" + posts.get(0).getId(), posts.get(0).getString("path"));
        assertTrue(BitmapFactory.decodeFile(uploaded.toString()).sameAs(preview(save)));

        // The next start goes to the social network, where the own profile lists the post.
        editor.close();
        editor.controller = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        editor.idle(2000);
        // After the sign-in, the start goes to the social network, whose home fragment publishes
        // itself through the static instance.
        SnMainFragment home = SnMainFragment.instance;
        home.binding.profileBtn.performClick();
        editor.idle(100);
        RecyclerView grid = home.binding.profileWrapper.findViewById(R.id.contentRV);
        SocialTest.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor.idle(400);
        RecyclerView userFeed = home.requireView().findViewById(R.id.fullscreenNavHostFragment).findViewById(R.id.contentRV);
        // The share starts a chooser, and the send intent is read from inside it through
        // EXTRA_INTENT.
        userFeed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareBtn).performClick();
        SocialTest.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norvero.abstracta.fileprovider", shared.getAuthority());
        // The bytes read through the FileProvider URI must equal the uploaded file's bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(uploaded.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aSaveTheMediaStoreRefusesAnUploadSignedOutAndAnUploadStorageCannotTakeEachEndWithTheirMessage() throws Exception {
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // With the provider refusing inserts, the gallery save ends with "Unable to save image".
        media.full = true;
        SaveFragment save = openTheSaveScreen();
        save(save, true, false);
        editor.idle(100);
        assertEquals("Unable to save image", toast());
        assertEquals(View.GONE, save.binding.saveProgressLayout.getVisibility());

        // No user has signed in yet, so the feed upload stops at "Login first".
        save(save, false, true); // signed out
        editor.idle(100);
        assertEquals("Login first", toast());
        assertEquals(View.GONE, save.binding.saveProgressLayout.getVisibility());

        signIn();
        // Signing in after the app has started needs trySilentAuth for app data to pick up the
        // user.
        App2.getAppComponent().appData().trySilentAuth();
        SocialTest.until(() -> App2.getAppComponent().appData().currentUser != null);
        File storage = new File(editor.controller.get().getFilesDir(), "firebase-storage");
        storage.mkdirs();
        // A plain file named users takes the place of the folder that users/<uid>/… needs, so the
        // upload fails and no content document is written.
        assertTrue(new File(storage, "users").createNewFile()); // a file where the users' folder would go
        save(save, false, true);
        SocialTest.until(() -> "Unable to upload image".equals(toast()));
        assertEquals(View.GONE, save.binding.saveProgressLayout.getVisibility());
        assertTrue(FirebaseFirestore.getInstance().collection("contents").get().getResult().isEmpty());
    }

    /** The editor's requestPermissions and closeApp messages reach MainActivity. */
    @Test
    public void aRefusedStoragePermissionAnswersFalseAGrantedOneTrueAndCloseAppFinishesTheActivity() {
        editor.openEditor();
        MainActivity activity = editor.controller.get();
        List<Boolean> answers = new ArrayList<>();
        // The double-brace subclass sets the message's fields; the callback collects each boolean
        // answer in order.
        DefaultMessage request = new DefaultMessage() {{
            name = "requestPermissions";
            permissions = StoragePermissions.storagePermissions;
            callback = answers::add;
        }};
        editor.host.mainHandler.onMessage(request);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(StoragePermissions.storagePermissions, asked.requestedPermissions);
        // Both permissions denied: the callback gets false.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false), answers);

        shadowOf(activity.getApplication()).grantPermissions(StoragePermissions.storagePermissions);
        editor.host.mainHandler.onMessage(request); // already granted: answered at once
        assertEquals(List.of(false, true), answers);

        assertFalse(activity.isFinishing());
        // A closeApp message finishes the activity.
        editor.host.mainHandler.onMessage(new NoArgMessage() {{
            name = "closeApp";
        }});
        assertTrue(activity.isFinishing());
    }
}
