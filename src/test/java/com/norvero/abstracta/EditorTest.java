/*
 * Robolectric tests of the editor host reached from the app's start: the start menu and its items,
 * back and pause, the paid state, images opened from other apps, the image sources, the edit
 * panels, the layer list and gestures on the GL view. The class also serves as a JUnit rule: its
 * before and after hooks call the same methods as @Before and @After, so DiscoverTest can reuse
 * openEditor, click, back, shown and nextIntent. Every UI step is followed by idle, which moves
 * the main looper's clock, because fragment transactions, animations and posted work run only as
 * that clock moves. Since no GL view draws here, reportTheSurface gives the renderer its surface
 * by hand and some tests call onDrawFrame directly.
 */
package com.norvero.abstracta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestPurchases;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.norvero.abstracta.ui.MainActivity;
import com.norvero.abstracta.effects.adjust.AdjustParams;
import com.norvero.abstracta.effects.adjust.Adjustment;
import com.norvero.abstracta.effects.adjust.CurveType;
import com.norvero.abstracta.ui.fragments.edit.adjustments.bottom.AdjustmentsBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.adjustments.curvesCenterPanel.CurvesCenterFragment;
import com.norvero.abstracta.ui.fragments.edit.adjustments.slidersCenterPanel.SlidersCenterFragment;
import com.norvero.abstracta.ui.fragments.edit.colorsBottom.ColorsBottomFragment;
import com.norvero.abstracta.ui.views.CurveView;
import com.norvero.abstracta.effects.glitch.GlitchParams;
import com.norvero.abstracta.effects.glitch.GlitchSet;
import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.GlitchBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;
import com.norvero.abstracta.ui.fragments.AppFragment;
import com.norvero.abstracta.ui.fragments.EnterUserNameFragment;
import com.norvero.abstracta.ui.fragments.LoginFragment;
import com.norvero.abstracta.ui.fragments.SettingsFragment;
import com.norvero.abstracta.ui.fragments.ShopFragment;
import com.norvero.abstracta.ui.fragments.credits.CreditsFragment;
import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.abstracta.ui.fragments.layerlist.LayerListFragment;
import com.norvero.abstracta.ui.fragments.openImage.ImageSource;
import com.norvero.abstracta.ui.fragments.openImage.OpenImageFragment;
import com.norvero.abstracta.ui.fragments.openImage.featured.FeaturedFragment;
import com.norvero.abstracta.ui.fragments.openImage.pack.PackFragment;
import com.norvero.abstracta.ui.fragments.openImage.saved.SavedFragment;
import com.norvero.abstracta.ui.fragments.pause.PauseFragment;
import com.norvero.abstracta.ui.fragments.start.StartFragment;
import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.masks.MaskSet;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.core.ui.views.BrushContour;
import com.norvero.core.ui.views.DropperView;
import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.core.ui.views.CropView;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;
import com.app.core.layers.LayerBase;

import app.base.core.messages.ActionMessages;
import app.edit.colors.ColorsPresenter;
import app.effects.eraser.EraserRenderer;
import app.featured.texture.TextureInfo;
import app.feed.ui.ContentAdapter;
import app.layerlist.LayerListViewHolder;
import app.openimage.featured.texture.FeaturedTextureViewHolder;
import app.openimage.featured.texture.FeaturedTexturesAdapter;
import app.ui.gallery.holder.SavedImageViewHolder;
import app.ui.gallery.item.GalleryAdapter;
import app.ui.gallery.item.GalleryItem;
import app.ui.gallery.item.SavedImageItem;
import app.resources.App2;
import app.texture.layers.LayerStack;
import app.texture.layers.SizedTextureLayer;
import app.ui.binding.FiveButtonBinding;
import app.ui.binding.StartFragmentBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The editor host from the app's start: start menu, its items, back press and pause; the paid status. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest extends ExternalResource {

    /**
     * Null until a test builds the activity; openEditor and the tests that start the activity with
     * an intent set it, and close uses it to end the lifecycle.
     */
    ActivityController<MainActivity> controller;
    /**
     * The AppFragment reached after the toApp action; shown, fullscreen and find all search its
     * child fragment manager, so it must be set before any of them is called.
     */
    AppFragment host;

    @Before
    public void freshStart() {
        // With the Choreographer paused, frame callbacks such as the start menu's fade run only
        // when idle moves the looper's clock, so alpha checks after a given idle give the same
        // result each run.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void close() {
        // Skipped when the test never built an activity; otherwise the activity goes through
        // pause, stop and destroy in that order.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** As another test class's rule: its editor, started fresh before each test and closed after it. */
    @Override
    protected void before() {
        // Called by JUnit when this class is used as a rule in another test class, before that
        // class's test.
        freshStart();
    }

    @Override
    protected void after() {
        // Runs after the other class's test, so its activity is destroyed as it is here under
        // @After.
        close();
    }

    /**
     * Moves the main looper in 20 ms steps until at least ms have passed: idle(100) takes five
     * steps, idle(30) takes two and so moves 40 ms, and idle(0) moves nothing.
     */
    static void idle(int ms) {
        for (int t = 0; t < ms; t += 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** First start: past the splash to the onboarding, then the toApp action to the editor. */
    StartFragment openEditor() {
        // setup takes the activity through create, start and resume, so its views exist before the
        // splash check.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        StartTest.shownAfterSplash(controller);
        NavController nav = Navigation.findNavController(controller.get(), R.id.navHostFragment);
        // The toApp navigation's fragments are only created while idle runs; the assertion stops
        // the test early if the app fragment was not reached.
        nav.navigate(R.id.toApp);
        idle(100);
        assertEquals(R.id.appFragment, nav.getCurrentDestination().getId());
        // The app fragment is the primary navigation fragment of the top nav host, found through
        // primary.
        host = (AppFragment) primary(controller.get().getSupportFragmentManager(), R.id.navHostFragment);
        // Right after toApp, screenContainer holds the start menu.
        return (StartFragment) shown(R.id.screenContainer);
    }

    /** The editor after its start menu has faded in, with the GL surface a GL-less host reports itself. */
    StartFragment openEditorWithItsSurface() {
        StartFragment start = openEditor();
        // Two seconds lets the menu fade finish before the renderer is given its surface.
        idle(2000);
        reportTheSurface();
        return start;
    }

    /** From the start menu's edit, the device's back opens the pause menu. */
    PauseFragment openPauseMenu() {
        click(openEditorWithItsSurface().binding.menuItems.editButton);
        back();
        return (PauseFragment) shown(R.id.fragmentContainer0);
    }

    /** What the GL view reports as its surface comes up: a GL-less host calls the renderer itself. */
    void reportTheSurface() {
        // Null GL arguments are passed because there is no GL context; the renderer is told the
        // surface is 1080 by 1920.
        host.mainHandler.renderer.onSurfaceCreated(null, null);
        host.mainHandler.renderer.onSurfaceChanged(null, 1080, 1920);
    }

    static Fragment primary(FragmentManager fm, int navHostId) {
        // Looks up the nav host fragment by id and returns its child manager's primary navigation
        // fragment, the destination on screen; a missing host gives a NullPointerException.
        return fm.findFragmentById(navHostId).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    Fragment shown(int containerId) {
        // Null when nothing is in the container, which the tests use to check that an overlay has
        // closed.
        return host.getChildFragmentManager().findFragmentById(containerId);
    }

    Fragment fullscreen() {
        // Shop, settings, credits, login and username screens are shown in this fullscreen nav
        // host.
        return primary(host.getChildFragmentManager(), R.id.appFullscreenNavHostFragment);
    }

    void click(View button) {
        // performClick runs the listener at once; the 300 ms idle then lets the transactions and
        // posted work it starts finish.
        button.performClick();
        idle(300);
    }

    /** A quick tap at (x, y) on the view. */
    static void touch(View view, float x, float y) {
        // Down and up are 20 ms apart at the same point, which the view receives as a tap rather
        // than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    void back() {
        // onBackPressed is called on the activity directly, so the back handlers of its fragments
        // receive it as they would a device back.
        controller.get().onBackPressed();
        idle(300);
    }

    String nextIntent() {
        // Takes the next started activity's intent from the shadow and returns its action, a space
        // and its data URI; a NullPointerException follows when nothing was started.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void editorOpensWithTheStartMenuFadingInAndGoProOpensTheShop() {
        StartFragment start = openEditor();
        ViewGroup items = start.binding.menuItems.buttonContainer;
        // Seven items, all at alpha 0 before the clock moves, because the paused Choreographer
        // holds the fade.
        assertEquals(7, items.getChildCount());
        assertEquals(0f, items.getChildAt(0).getAlpha(), 0f);
        idle(2000);
        // After 2000 ms of idling every item has faded in fully.
        for (int i = 0; i < items.getChildCount(); i++) assertEquals(1f, items.getChildAt(i).getAlpha(), 0f);
        // The version label contains the app's version name, which the contact intents' subject
        // also carries.
        assertTrue(start.binding.appVersion.getText().toString().contains("1.0.26"));
        // The lock view is the go-pro button of an unpaid user.
        View lock = controller.get().findViewById(R.id.lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        click(lock);
        assertTrue(fullscreen() instanceof ShopFragment);
    }

    @Test
    public void startMenuItemsOpenTheirScreensAndSendTheirIntents() {
        StartFragment start = openEditor();
        idle(2000);
        StartFragmentBinding menu = start.binding.menuItems;
        click(menu.aboutButton); // the credits
        CreditsFragment credits = (CreditsFragment) fullscreen();
        // The credits list holds three team entries.
        assertEquals(3, credits.binding.teamList.getAdapter().getItemCount());
        click(credits.binding.topPanel.backBtn);
        // When a fullscreen screen closes, its nav controller is back at the empty destination.
        assertEquals(R.id.emptyFragment, host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId());
        click(menu.contactButton);
        // matches is used because the subject has text before the version; the question mark is
        // escaped since it is a regex character.
        assertTrue(nextIntent().matches("android.intent.action.SENDTO mailto:support@studio.example\\?subject=.*1.0.26"));
        click(menu.helpButton);
        assertEquals("android.intent.action.VIEW http://company.example/", nextIntent());
        click(menu.moreAppsButton);
        assertEquals("android.intent.action.VIEW market://dev?id=YOUR_DEVELOPER_ID", nextIntent());
        click(menu.settingsButton); // whose rows send their intents
        // The settings screen is the fullscreen nav host's primary fragment; its rows are found by
        // id in its view.
        View settings = fullscreen().requireView();
        click(settings.findViewById(R.id.instagramBtn));
        assertEquals("android.intent.action.VIEW https://instagram.com/example_account", nextIntent());
        click(settings.findViewById(R.id.privacyPolicyBtn));
        assertEquals("android.intent.action.VIEW http://company.example/privacy-policy/", nextIntent());
        click(settings.findViewById(R.id.termsOfUseBtn));
        assertEquals("android.intent.action.VIEW http://company.example/terms/", nextIntent());
        click(settings.findViewById(R.id.contactUsBtn));
        assertTrue(nextIntent().matches("android.intent.action.SENDTO mailto:support@company.example\\?subject=.*1.0.26"));
        click(settings.findViewById(R.id.backBtn));
        assertEquals(R.id.emptyFragment, host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId());
        // The social button moves the top-level navigation to the social network's main fragment,
        // leaving the editor.
        click(menu.socialButton);
        assertEquals(R.id.snMainFragment,
                Navigation.findNavController(controller.get(), R.id.navHostFragment).getCurrentDestination().getId());
    }

    @Test
    public void backOpensThePauseMenuWhichResumesStartsANewImageAndOpensHelpAndSettings() {
        StartFragment start = openEditorWithItsSurface(); // the edit screen needs the surface's state
        click(start.binding.menuItems.editButton);
        Fragment edit = shown(R.id.screenContainer);
        // The edit screen holds the layer list in its own child fragment manager.
        assertTrue(edit.getChildFragmentManager().findFragmentById(R.id.layerListContainer) instanceof LayerListFragment);
        // Back on the edit screen puts the pause menu into fragmentContainer0 while
        // screenContainer keeps the edit screen.
        back();
        PauseFragment pause = (PauseFragment) shown(R.id.fragmentContainer0);
        back(); // the pause menu keeps back to itself
        assertSame(pause, shown(R.id.fragmentContainer0));
        // Resume removes the pause overlay and keeps the same edit screen instance.
        click(pause.binding.pauseMenuItems.resumeButton);
        assertNull(shown(R.id.fragmentContainer0));
        assertSame(edit, shown(R.id.screenContainer));

        back();
        pause = (PauseFragment) shown(R.id.fragmentContainer0);
        // A new image also closes the pause menu, but puts a new EditFragment instance in
        // screenContainer.
        click(pause.binding.pauseMenuItems.newImageButton);
        assertNull(shown(R.id.fragmentContainer0));
        assertNotSame(edit, shown(R.id.screenContainer));
        assertTrue(shown(R.id.screenContainer) instanceof EditFragment);

        back();
        pause = (PauseFragment) shown(R.id.fragmentContainer0);
        // The pause menu's help sends the same intent as the start menu's help.
        click(pause.binding.pauseMenuItems.helpButton);
        assertEquals("android.intent.action.VIEW http://company.example/", nextIntent());
        click(pause.binding.pauseMenuItems.settingsButton);
        assertTrue(fullscreen() instanceof SettingsFragment);
    }

    @Test
    public void backOnTheStartMenuLeavesTheEditor() {
        openEditor();
        // Back on the start menu leaves the app fragment for the onboarding destination.
        back();
        NavController nav = Navigation.findNavController(controller.get(), R.id.navHostFragment);
        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
    }

    /** A subscription owned before the start hides the go-pro and the feed's ad slots. */
    @Test
    public void aPaidUserGetsNoGoProAndNoAdSlotInTheFeed() throws Exception {
        // Owns the monthly subscription in purchase state 1, which Play Billing names PURCHASED,
        // already acknowledged, before the activity is built, so the app finds it at start.
        TestPurchases.own("monthly_sub", 1, true);
        for (int i = 0; i < 4; i++) // the unpaid feed puts an ad slot after four posts
            FirebaseFirestore.getInstance().collection("contents").document("p" + i).set(Map.of("userId", "bob",
                    "appName", "abstracta", "type", "image", "path", "p" + i, "time", new Timestamp(i, 0), "likeCount", 0L));
        openEditor();
        // A paid user sees no go-pro lock.
        assertEquals(View.GONE, controller.get().findViewById(R.id.lock).getVisibility());
        controller.get().onBackPressed(); // to the onboarding, whose back leads to the social feed
        // This back goes through the helper so the social feed can load while it idles.
        back();
        RecyclerView feed = SnMainFragment.instance.binding.feedWrapper.findViewById(R.id.contentRV);
        // Exactly four items means the four posts and no ad slot after them.
        assertEquals(4, ((ContentAdapter) feed.getAdapter()).items.size());
    }

    /** An image link from another app that can't be opened leaves the editor on its start menu. */
    @Test
    public void anImageLinkThatCannotBeOpenedLeadsToTheStartMenu() {
        // The file is never written, so the image in the ACTION_VIEW intent cannot be opened.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        // The activity is built with the ACTION_VIEW intent the way another app's link would start
        // it.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(missing))).setup();
        StartTest.shownAfterSplash(controller);
        Navigation.findNavController(controller.get(), R.id.navHostFragment).navigate(R.id.toApp);
        idle(300);
        host = (AppFragment) primary(controller.get().getSupportFragmentManager(), R.id.navHostFragment);
        // Instead of the crop screen the editor shows its start menu.
        assertTrue(shown(R.id.screenContainer) instanceof StartFragment);
    }

    /** An image sent from another app (ACTION_VIEW) opens on the crop screen. */
    @Test
    public void anImageFromAnotherAppOpensOnTheCropScreenWhereTheSquareRatioAndACornerDragMakeASquareLayerUnderACountedLoadingOverlay() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 40 by 30 PNG is written to the cache directory and passed to the activity as a file
        // URI.
        Files.write(png.toPath(), png(40, 30));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(png))).setup();
        StartTest.shownAfterSplash(controller);
        Navigation.findNavController(controller.get(), R.id.navHostFragment).navigate(R.id.toApp);
        idle(300);
        host = (AppFragment) primary(controller.get().getSupportFragmentManager(), R.id.navHostFragment);
        // The surface is reported before the crop screen is read, so the renderer has its size
        // first.
        reportTheSurface();
        CropScreenFragment crop = (CropScreenFragment) shown(R.id.screenContainer);
        // Polls until the presenter has worked out a crop rectangle for the loaded image.
        SocialTest.until(() -> !crop.presenter.cropRect.isEmpty());

        RecyclerView ratios = controller.get().findViewById(R.id.arRV);
        // The ratio list has one item per AspectRatio value, so an enum ordinal doubles as an
        // adapter position.
        assertEquals(CropView.AspectRatio.values().length, ratios.getAdapter().getItemCount());
        click(ratios.findViewHolderForAdapterPosition(CropView.AspectRatio._1X1.ordinal()).itemView);
        assertEquals(CropView.AspectRatio._1X1, crop.presenter.aspectRatio);
        // Dragging the square's bottom-right corner halfway in keeps the ratio: half the side.
        CropView cropView = crop.cropView;
        // Down on the corner, a move of half the side in both axes, then up at the same place,
        // with event times 0, 20 and 40.
        float right = cropView.cropRect.right, bottom = cropView.cropRect.bottom, side = cropView.cropRect.width();
        cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, bottom, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, right - side / 2, bottom - side / 2, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, right - side / 2, bottom - side / 2, 0));
        // The right arrow confirms the crop and turns it into the first layer.
        click(controller.get().findViewById(R.id.rightArrowBtn));
        SocialTest.until(() -> !host.mainHandler.documentState.layers.isEmpty());
        LayerBase layer = host.mainHandler.documentState.layers.get(0);
        // If the 1:1 rectangle starts as the 30 by 30 square that fits the 30-pixel height,
        // halving its side leaves 15 by 15.
        assertEquals(15, layer.width);
        assertEquals(15, layer.height);

        // The loading overlay is counted: it stays until the last busy request ends.
        assertNull(shown(R.id.loadingContainer));
        // Two START_BUSY messages need two END_BUSY ones: after the first end the overlay stays,
        // and after the second it is gone.
        host.mainHandler.onMessage(ActionMessages.START_BUSY);
        host.mainHandler.onMessage(ActionMessages.START_BUSY);
        // Each idle(100) lets the overlay's fragment transaction run before it is checked.
        idle(100);
        assertTrue(shown(R.id.loadingContainer) instanceof LoadingFragment);
        host.mainHandler.onMessage(ActionMessages.END_BUSY);
        idle(100);
        assertTrue(shown(R.id.loadingContainer) instanceof LoadingFragment);
        host.mainHandler.onMessage(ActionMessages.END_BUSY);
        idle(100);
        assertNull(shown(R.id.loadingContainer));
    }

    /** The editor's settings sign the user in through its own login and username screens. */
    @Test
    public void theSettingsLoginLeadsThroughGoogleSignInAndAUsernameBackToSettingsWithLogOut() throws Exception {
        StartFragment start = openEditor();
        idle(2000);
        click(start.binding.menuItems.settingsButton);
        // Before sign-in the row reads log in.
        TextView logInOut = fullscreen().requireView().findViewById(R.id.logInOutTitle);
        assertEquals(controller.get().getString(R.string.logIn), logInOut.getText().toString());
        // The click goes to the title's parent row, not to the title.
        click((View) logInOut.getParent());
        assertTrue(fullscreen() instanceof LoginFragment);
        click(fullscreen().requireView().findViewById(R.id.googleBtn));
        // Takes the request for a result started by the Google button and answers it with
        // RESULT_OK and an ID token extra.
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "ann-token"));
        // Polls until the username screen is shown and its view has been created, so its fields
        // can be found.
        SocialTest.until(() -> fullscreen() instanceof EnterUserNameFragment && fullscreen().getView() != null);
        ((TextView) fullscreen().requireView().findViewById(R.id.usernameField)).setText("ann");
        click(fullscreen().requireView().findViewById(R.id.saveBtn));
        // The Firebase user exists once sign-in has finished; its uid names the user's Firestore
        // document.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The server's answer reaches the app on the main looper: the signed-in user is then known.
        SocialTest.until(() -> App2.getAppComponent().appData().currentUser != null);
        // The username is saved in the field userName of the document users/<uid>.
        assertEquals("ann", FirebaseFirestore.getInstance().document("users/" + uid).get().getResult().getString("userName"));
        // Back on the username screen returns to settings, not to the login screen.
        click(fullscreen().requireView().findViewById(R.id.backBtn));
        assertTrue(fullscreen() instanceof SettingsFragment);
        TextView title = fullscreen().requireView().findViewById(R.id.logInOutTitle);
        // Polls until the title reads log out, because the row changes only once the signed-in
        // user is known.
        SocialTest.until(() -> controller.get().getString(R.string.logOut).equals(title.getText().toString()));
    }

    /**
     * An ARGB_8888 bitmap starts fully transparent, and PNG ignores the quality of 100; only the
     * image's size matters to the tests.
     */
    static byte[] png(int width, int height) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A texture of a type (background or foreground) as the code reads it: a Firestore entry and its file in Storage. */
    static void texture(String type, String name, String pack, int width, int height) {
        // Width and height are written as strings through "" + width; the image and its thumbnail
        // are stored under textures/, and the thumbnail is always 4 by 3.
        FirebaseFirestore.getInstance().collection("abstractaTextures").document(name).set(Map.of("type", type,
                "path", "textures/" + name + ".png", "thumb", "textures/" + name + "_thumb.png", "pack", pack,
                "width", "" + width, "height", "" + height));
        // The stored image has the size the entry states, so a layer made from it can be checked
        // against those numbers.
        FirebaseStorage.getInstance().getReference("textures/" + name + ".png").putBytes(png(width, height));
        FirebaseStorage.getInstance().getReference("textures/" + name + "_thumb.png").putBytes(png(4, 3));
    }

    /** From the start menu's edit, the layer list's add button, then "background": the image sources. */
    OpenImageFragment openImageSources() {
        StartFragment start = openEditorWithItsSurface();
        click(start.binding.menuItems.editButton);
        // false picks "background" in the add menu.
        return addAnImage(false);
    }

    /** The layer list's add button, then "background" or "foreground": the image sources. */
    OpenImageFragment addAnImage(boolean foreground) {
        // The layer list is nested inside the edit screen, so find searches the fragment tree for
        // it.
        LayerListFragment layers = find(LayerListFragment.class);
        click(layers.binding.addBtn);
        click(foreground ? layers.binding.addBtnContextMenu.foregroundButton : layers.binding.addBtnContextMenu.backgroundButton);
        // The image sources open in fragmentContainer0, the same container the pause menu uses.
        return (OpenImageFragment) shown(R.id.fragmentContainer0);
    }

    /** The sources' featured tab once it lists this many textures. */
    FeaturedFragment featuredListing(OpenImageFragment sources, int count) throws Exception {
        // The featured tab is the sources' first child fragment, at page 0.
        FeaturedFragment featured = (FeaturedFragment) sources.getChildFragmentManager().getFragments().get(0);
        // Polls until the adapter exists and lists the expected count; the idle that follows lets
        // the rows be bound so their holders can be clicked.
        SocialTest.until(() -> featured.binding.recyclerView.getAdapter() != null
                && featured.binding.recyclerView.getAdapter().getItemCount() == count);
        idle(300);
        return featured;
    }

    LayerBase firstLayerAfterTheSourcesClose() throws Exception {
        // Polls until the picked image has become a layer; the idle then lets the sources close
        // before the assertion.
        SocialTest.until(() -> !host.mainHandler.documentState.layers.isEmpty());
        idle(300);
        assertNull(shown(R.id.fragmentContainer0));
        return host.mainHandler.documentState.layers.get(0);
    }

    /** Featured textures come from Firestore and Storage; a locked one opens the shop, another's pack lists it (back closes the pack first) and it becomes a layer. */
    @Test
    public void featuredTexturesAreListedALockedOneOpensTheShopAndAnotherOpensFromItsPackAsALayerOfItsSize() throws Exception {
        // Two backgrounds in two packs; the dust texture is the one the shop guards.
        texture("background", "waves", "Glitch", 40, 30);
        texture("background", "dust_1", "Grain", 20, 20);
        OpenImageFragment sources = openImageSources();
        assertEquals(0, sources.binding.contentPager.getCurrentItem());
        FeaturedFragment featured = featuredListing(sources, 2);
        List<TextureInfo> textures = ((FeaturedTexturesAdapter) featured.binding.recyclerView.getAdapter()).items;
        // The listing order is not relied on: the dust texture's position is found by its path,
        // and the other texture sits at 1 - dust.
        int dust = textures.get(0).globalPath.contains("dust") ? 0 : 1;
        FeaturedTextureViewHolder locked = (FeaturedTextureViewHolder) featured.binding.recyclerView.findViewHolderForAdapterPosition(dust);
        // Tapping the locked texture opens the shop and adds no layer.
        click(locked.binding.image);
        assertTrue(fullscreen() instanceof ShopFragment);
        assertTrue(host.mainHandler.documentState.layers.isEmpty());
        back(); // the shop closes; the sources under it stay
        assertEquals(R.id.emptyFragment, host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId());
        assertSame(sources, shown(R.id.fragmentContainer0));

        FeaturedTextureViewHolder waves = (FeaturedTextureViewHolder) featured.binding.recyclerView.findViewHolderForAdapterPosition(1 - dust);
        click(waves.binding.name); // its pack opens over the sources
        PackFragment pack = (PackFragment) shown(R.id.fragmentContainer1);
        // The pack's name is shown in upper case.
        assertEquals("GLITCH", pack.binding.packNameText.getText().toString());
        // Only the one texture stored in that pack is listed.
        assertEquals(1, pack.binding.recyclerView.getAdapter().getItemCount());
        back(); // back closes the pack before the sources
        assertNull(shown(R.id.fragmentContainer1));
        assertSame(sources, shown(R.id.fragmentContainer0));
        click(waves.binding.name);
        pack = (PackFragment) shown(R.id.fragmentContainer1);
        idle(300);
        // Tapping the pack's texture adds it as a layer and closes both the pack and the sources.
        click(((FeaturedTextureViewHolder) pack.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.image);
        LayerBase layer = firstLayerAfterTheSourcesClose();
        assertNull(shown(R.id.fragmentContainer1));
        // The layer has the stored texture's size, 40 by 30.
        assertEquals(40, layer.width);
        assertEquals(30, layer.height);
    }

    /** "foreground" in the layer list's add menu lists the foreground textures alone and puts the picked one over the image. */
    @Test
    public void theForegroundChoiceListsForegroundTexturesAndAddsThePickedOneOverTheImage() throws Exception {
        // One background and one foreground texture, so the foreground listing must hold exactly
        // one item.
        texture("background", "waves", "Glitch", 40, 30);
        texture("foreground", "frame", "Frames", 24, 24);
        // The opened image is 16 by 9; the 8 by 8 file is the older saved image.
        LayerBase image = editASavedImage(16, 9, 8, 8);
        FeaturedFragment featured = featuredListing(addAnImage(true), 1);
        List<TextureInfo> textures = ((FeaturedTexturesAdapter) featured.binding.recyclerView.getAdapter()).items;
        assertTrue(textures.get(0).globalPath.contains("frame"));
        click(((FeaturedTextureViewHolder) featured.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.image);
        // Polls until the second layer exists; the image stays at index 0 and the new foreground
        // layer is put at index 1, over it.
        SocialTest.until(() -> host.mainHandler.documentState.layers.size() == 2);
        assertSame(image, host.mainHandler.documentState.layers.get(0));
        assertEquals(24, host.mainHandler.documentState.layers.get(1).width);
    }

    /** The saved tab lists the app's saved images newest first; a tap opens one as a layer. */
    @Test
    public void theSavedTabListsSavedImagesNewestFirstAndOpensTheTappedOne() throws Exception {
        // The newer file is 12 by 20 and the older 16 by 9, so the layer's size shows the newer
        // one was opened.
        LayerBase layer = editASavedImage(12, 20, 16, 9);
        assertEquals(12, layer.width);
        assertEquals(20, layer.height);
    }

    /**
     * Saves two images (the first one newer), opens the saved tab from the image sources, checks
     * the order and opens the newer one: the layer it becomes, on the edit screen.
     */
    LayerBase editASavedImage(int width, int height, int olderWidth, int olderHeight) throws Exception {
        // Saved images are read from the saved folder in the app's files directory, which is made
        // here if missing.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved");
        saved.mkdirs();
        File older = new File(saved, "older.png"), newer = new File(saved, "newer.png");
        Files.write(older.toPath(), png(olderWidth, olderHeight));
        Files.write(newer.toPath(), png(width, height));
        // The modification times of 1,000,000 ms and 2,000,000 ms decide the order: the newer file
        // must be listed first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        OpenImageFragment sources = openImageSources();
        // The saved button moves the sources' pager to the SAVED page.
        click(controller.get().findViewById(R.id.savedBtn));
        assertEquals(ImageSource.SAVED.ordinal(), sources.binding.contentPager.getCurrentItem());
        // The saved page is the sources' second child fragment.
        SavedFragment page = (SavedFragment) sources.getChildFragmentManager().getFragments().get(1);
        // Polls until both saved images are listed; the idle that follows lets their rows be
        // bound.
        SocialTest.until(() -> page.binding.savedList.getAdapter() != null && page.binding.savedList.getAdapter().getItemCount() == 2);
        idle(300);
        List<GalleryItem> items = ((GalleryAdapter) page.binding.savedList.getAdapter()).items;
        assertEquals(newer.toString(), ((SavedImageItem) items.get(0)).path);
        assertEquals(older.toString(), ((SavedImageItem) items.get(1)).path);
        // Tapping the first row opens the newer image as a layer.
        click(((SavedImageViewHolder) page.binding.savedList.findViewHolderForAdapterPosition(0)).binding.image);
        LayerBase layer = firstLayerAfterTheSourcesClose();
        host.mainHandler.renderer.onDrawFrame(null); // the frame the GL view would draw
        return layer;
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T find(Class<T> type) {
        // Searches breadth first from the host's child manager and returns the first added
        // fragment of the type, or null if none is found.
        java.util.ArrayDeque<FragmentManager> managers = new java.util.ArrayDeque<>();
        managers.add(host.getChildFragmentManager());
        while (!managers.isEmpty()) {
            for (Fragment f : managers.poll().getFragments()) {
                // A fragment of the type that is not added is passed over, but its children are
                // still searched.
                if (type.isInstance(f) && f.isAdded()) return (T) f;
                managers.add(f.getChildFragmentManager());
            }
        }
        return null;
    }

    /** The glitch panel puts the chosen glitch on the layer; a locked one shows the lock, which opens the shop. */
    @Test
    public void theGlitchPanelPutsTheChosenGlitchOnTheLayerAndALockedOneLeadsToTheShop() throws Exception {
        LayerBase layer = editASavedImage(16, 9, 8, 8);
        // The main panel's top button opens the glitch panel.
        click(find(MainBottomFragment.class).binding.topPanel);
        GlitchBottomFragment panel = find(GlitchBottomFragment.class);
        // Effects are kept in the layer's map by key; "glitchEffect" holds the glitch parameters.
        GlitchParams params = (GlitchParams) layer.effects.get("glitchEffect");
        // No glitch is set at the start, so the time slider is hidden.
        assertNull(params.getParams());
        assertEquals(View.GONE, panel.timeSlider.getVisibility());

        // Position 1 picks glitch number 1 of the ABSTRACTA set, which is free, so no lock
        // appears.
        click(panel.glitchList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(GlitchSet.ABSTRACTA, params.getSet());
        assertEquals(1, params.getNumber());
        assertNotNull(params.getParams());
        assertEquals(View.VISIBLE, panel.timeSlider.getVisibility());
        assertEquals(View.GONE, host.mainHandler.backStack.lockView.getVisibility());
        // The listener is handed a quarter of the slider's maximum; with a maximum of 100 that is
        // 25, and the tolerance covers the rounding of the integer division.
        shadowOf(panel.timeSlider).getOnSeekBarChangeListener().onProgressChanged(panel.timeSlider, panel.timeSlider.getMax() / 4, true);
        idle(100);
        assertEquals(0.25f, params.getTime(), 0.01f);

        click(panel.glitchList.findViewHolderForAdapterPosition(1).itemView); // again: removed
        assertNull(params.getParams());
        assertEquals(View.GONE, panel.timeSlider.getVisibility());

        // Glitch number 2 is set even though it is locked; the lock view appears over it.
        click(panel.glitchList.findViewHolderForAdapterPosition(2).itemView); // a locked glitch
        assertEquals(2, params.getNumber());
        assertEquals(View.VISIBLE, host.mainHandler.backStack.lockView.getVisibility());
        click(host.mainHandler.backStack.lockView);
        assertTrue(fullscreen() instanceof ShopFragment);
    }

    /** The colours panel adds a solid colour layer over the image and gives it the chosen preset. */
    @Test
    public void theColoursPanelAddsAColourLayerAndGivesItTheChosenPreset() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        // The main panel's center button opens the colours panel, which adds a colour layer right
        // away.
        click(find(MainBottomFragment.class).binding.centerPanel);
        List<LayerBase> layers = host.mainHandler.documentState.layers;
        assertEquals(2, layers.size());
        assertSame(image, layers.get(0));
        // The new colour layer is selected, and its size field holds the colour.
        SizedTextureLayer colour = (SizedTextureLayer) host.mainHandler.documentState.selectedLayer;
        ColorsBottomFragment panel = find(ColorsBottomFragment.class);
        // The list holds one item per preset colour.
        assertEquals(ColorsPresenter.presetColors.length, panel.binding.colorsList.getAdapter().getItemCount());
        click(panel.binding.colorsList.findViewHolderForAdapterPosition(3).itemView);
        // Position 3 gives the colour parsed from the fourth preset string.
        assertEquals(Color.parseColor(ColorsPresenter.presetColors[3]), colour.size);

        // The dropper reads the colour under it back from the frame and hands it to the list.
        click(panel.binding.addButton);
        // The add button shows the dropper view.
        DropperView dropper = host.mainHandler.dropperView;
        assertEquals(View.VISIBLE, dropper.getVisibility());
        dropper.setColor(0xFF123456); // what a frame's read-back would report under the dropper
        // A tap on the dropper hides it, adds its colour to the list as one more item, and gives
        // that colour to the layer.
        touch(dropper, 50, 50);
        assertEquals(View.INVISIBLE, dropper.getVisibility());
        assertEquals(ColorsPresenter.presetColors.length + 1, panel.binding.colorsList.getAdapter().getItemCount());
        assertEquals(0xFF123456, colour.size);
    }

    /** Back closes the open panel or the image sources first; only then does it pause. */
    @Test
    public void backClosesTheOpenPanelOrTheImageSourcesBeforeItPauses() throws Exception {
        editASavedImage(16, 9, 8, 8);
        click(find(MainBottomFragment.class).binding.centerPanel); // colours
        assertNotNull(find(ColorsBottomFragment.class));
        // Back closes the colours panel and leaves the main panel.
        back();
        assertNull(find(ColorsBottomFragment.class));
        assertNotNull(find(MainBottomFragment.class));

        click(find(MainBottomFragment.class).binding.bottomPanel); // adjustments
        // Position 1 of the adjustments list opens its slider panel.
        click(find(AdjustmentsBottomFragment.class).adjustmentsRecycler.findViewHolderForAdapterPosition(1).itemView);
        assertNotNull(find(SlidersCenterFragment.class));
        // A single back closes both the slider panel and the adjustments panel.
        back();
        assertNull(find(SlidersCenterFragment.class));
        assertNull(find(AdjustmentsBottomFragment.class));
        assertNotNull(find(MainBottomFragment.class));

        // Opening the image sources returns a fragment, which the assertion checks.
        assertNotNull(addAnImage(false)); // the image sources
        back();
        assertNull(shown(R.id.fragmentContainer0));

        // Once no panel or overlay is left, back opens the pause menu.
        back();
        assertTrue(shown(R.id.fragmentContainer0) instanceof PauseFragment);
    }

    /** A tone slider and a dragged curve point reach the layer's adjust effect. */
    @Test
    public void aToneSliderAndADraggedCurvePointReachTheLayersAdjustEffect() throws Exception {
        LayerBase layer = editASavedImage(16, 9, 8, 8);
        // "adjustEffect" holds the layer's adjustment parameters.
        AdjustParams params = (AdjustParams) layer.effects.get("adjustEffect");
        click(find(MainBottomFragment.class).binding.bottomPanel);
        AdjustmentsBottomFragment panel = find(AdjustmentsBottomFragment.class);
        click(panel.adjustmentsRecycler.findViewHolderForAdapterPosition(1).itemView); // contrast
        SeekBar contrast = find(SlidersCenterFragment.class).sliders.get(0);
        // The slider's maximum progress gives a contrast of 100.
        shadowOf(contrast).getOnSeekBarChangeListener().onProgressChanged(contrast, contrast.getMax(), true);
        idle(100);
        assertEquals(100f, params.getAdjustment(Adjustment.CONTRAST), 0.01f);

        click(panel.adjustmentsRecycler.findViewHolderForAdapterPosition(5).itemView); // curves
        CurveView curve = find(CurvesCenterFragment.class).curveView;
        // The middle of the curve's drawing area, which the test expects to hit the curve's
        // midpoint.
        float x = curve.drawLeft + curve.drawWidth / 2, y = curve.drawTop + curve.drawHeight / 2;
        float before = params.getCurve(CurveType.LUMINANCE).point50;
        // No curve counts as set before a point is moved.
        assertFalse(params.hasCurves());
        // Down at the middle, a move 16 pixels up, then up at the same place.
        curve.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        curve.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y - 16, 0));
        curve.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y - 16, 0));
        idle(100);
        // The test expects that drag to raise the luminance midpoint by exactly 2.
        assertEquals(before + 2, params.getCurve(CurveType.LUMINANCE).point50, 0.01f);
        assertTrue(params.hasCurves());
    }

    /**
     * The layer list's context menu on the selected row duplicates, saves, hides, merges
     * and deletes; a tap on another row selects it.
     */
    @Test
    public void theLayerListsMenuDuplicatesSavesHidesMergesAndDeletesTheSelectedLayer() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        LayerStack stack = host.mainHandler.documentState;
        LayerListFragment list = find(LayerListFragment.class);
        FiveButtonBinding menu = list.binding.layerItemContextMenu;
        // The image is already selected, so this first click on its row opens its menu.
        click(list.binding.layersRV.findViewHolderForAdapterPosition(0).itemView); // the selected row: its menu
        assertEquals(View.VISIBLE, menu.getRoot().getVisibility());
        // The duplicate is put at index 1, above the image, and the list grows to two rows.
        click(menu.duplicateButton);
        assertEquals(2, stack.layers.size());
        LayerBase copy = stack.layers.get(1);
        assertEquals(2, list.binding.layersRV.getAdapter().getItemCount());

        click(list.binding.layersRV.findViewHolderForAdapterPosition(0).itemView);
        // The saved folder's file count is read before the save, so one new file can be detected.
        int saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved").list().length;
        click(menu.saveButton); // among the saved images
        assertEquals(saved + 1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved").list().length);

        // Rows follow the layer order, so row 0 is the image.
        click(list.binding.layersRV.findViewHolderForAdapterPosition(0).itemView);
        click(menu.hideButton); // the selection moves to the neighbour
        assertFalse(image.enabled);
        assertSame(copy, stack.selectedLayer);

        // Row 1 is the copy, selected after the hide, so the click opens its menu.
        click(list.binding.layersRV.findViewHolderForAdapterPosition(1).itemView);
        // Merging moves the copy into the flattened buffer and leaves the hidden image alone in
        // the list.
        click(menu.mergeButton); // into the flattened buffer
        assertEquals(1, stack.mergedLayerCount);
        assertEquals(List.of(image), stack.layers);

        click(list.binding.layersRV.findViewHolderForAdapterPosition(0).itemView); // the hidden one: selected, shown
        assertSame(image, stack.selectedLayer);
        assertTrue(image.enabled);
        // The row is already selected, so this click opens its menu.
        click(list.binding.layersRV.findViewHolderForAdapterPosition(0).itemView);
        click(menu.deleteButton);
        // Deleting the only layer leaves the stack and the list empty.
        assertTrue(stack.layers.isEmpty());
        assertEquals(0, list.binding.layersRV.getAdapter().getItemCount());
    }

    /** Deleting the selected layer selects the layer that was directly above it. */
    @Test
    public void deletingTheSelectedLayerSelectsTheOneDirectlyAbove() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        LayerStack stack = host.mainHandler.documentState;
        LayerListFragment list = find(LayerListFragment.class);
        FiveButtonBinding menu = list.binding.layerItemContextMenu;
        // Each round opens the selected layer's row menu and duplicates that layer, giving three
        // layers.
        for (int i = 0; i < 2; i++) {
            click(row(list, stack.selectedLayer));
            click(menu.duplicateButton);
        }
        assertEquals(3, stack.layers.size());
        // Index 1 is the layer directly above the image at index 0.
        LayerBase above = stack.layers.get(1);
        click(row(list, image)); // selects it
        click(row(list, image)); // its menu
        click(menu.deleteButton);
        assertSame(above, stack.selectedLayer);
    }

    /** With every layer hidden none is selected: the eraser still opens, and a long press on a row selects it. */
    @Test
    public void withEveryLayerHiddenTheEraserOpensAndALongPressSelectsARow() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        LayerStack stack = host.mainHandler.documentState;
        LayerListFragment list = find(LayerListFragment.class);
        // The image is the only layer, so hiding it leaves no layer selected.
        click(row(list, image));
        click(list.binding.layerItemContextMenu.hideButton);
        assertNull(stack.selectedLayer);
        // A long press on the hidden layer's row selects it.
        row(list, image).performLongClick();
        idle(300);
        assertSame(image, stack.selectedLayer);
        click(row(list, image));
        // Hiding it again clears the selection before the eraser is opened.
        click(list.binding.layerItemContextMenu.hideButton);
        assertNull(stack.selectedLayer);
        click(((EditFragment) shown(R.id.screenContainer)).binding.undoButton); // the eraser
        assertNotNull(find(EraserBottomFragment.class));
    }

    /**
     * Only attached rows are searched, so a layer whose row is off screen gives an AssertionError.
     */
    static View row(LayerListFragment list, LayerBase layer) {
        RecyclerView rows = list.binding.layersRV;
        // Rows are matched by the holder's item, compared by identity, not by position.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((LayerListViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).item == layer) return rows.getChildAt(i);
        throw new AssertionError("no row for the layer");
    }

    void stroke(View view, float x, float y) {
        // Down, a move 50 right and 20 down, then up; each idle lets the event be handled before
        // the next one.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(40);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x + 50, y + 20, 0));
        idle(40);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x + 50, y + 20, 0));
        idle(100);
    }

    /** Eraser strokes on the GL view go into the layer's history, five deep, and undo and redo walk it; the brush size, type and inversion reach the layer and its outline; the other layers hide and show. */
    @Test
    public void eraserStrokesKeepFiveInTheHistoryAndUndoAndRedoWalkIt() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        click(((EditFragment) shown(R.id.screenContainer)).binding.undoButton); // the eraser
        EraserBottomFragment panel = find(EraserBottomFragment.class);
        EraserParams params = (EraserParams) image.effects.get("eraserEffect");
        // Undo is dimmed to alpha 0.5 while the history is empty.
        assertEquals(0.5f, panel.undoBtn.getAlpha(), 0.01f);
        // Six strokes at different x, but the history keeps five, so the oldest is dropped.
        for (int i = 0; i < 6; i++) stroke(host.mainHandler.glView, 100 + 10 * i, 300);
        assertEquals(5, params.getUndo().size());
        assertEquals(1f, panel.undoBtn.getAlpha(), 0.01f);
        assertEquals(0.5f, panel.redoBtn.getAlpha(), 0.01f);

        // Two undos move two strokes into redo: three and two.
        click(panel.undoBtn);
        click(panel.undoBtn);
        assertEquals(3, params.getUndo().size());
        assertEquals(2, params.getRedo().size());
        assertEquals(1f, panel.redoBtn.getAlpha(), 0.01f);
        // One redo moves a stroke back: four and one.
        click(panel.redoBtn);
        assertEquals(4, params.getUndo().size());
        assertEquals(1, params.getRedo().size());
        click(panel.repairModeBtn); // a restoring stroke drops what could be redone
        assertEquals(EraserParams.BrushMode.RESTORE, params.getBrushMode());
        // A new stroke fills the history to five again and clears everything that could be redone.
        stroke(host.mainHandler.glView, 100, 400);
        assertEquals(5, params.getUndo().size());
        assertEquals(0, params.getRedo().size());

        // Half the slider's maximum gives a radius of 0.5.
        shadowOf(panel.brushSizeSlider).getOnSeekBarChangeListener().onProgressChanged(panel.brushSizeSlider, panel.brushSizeSlider.getMax() / 2, true);
        assertEquals(0.5f, params.getRadius(), 0.01f);
        idle(100);
        BrushContour outline = ((EditFragment) shown(R.id.screenContainer)).binding.brushContour;
        // After the idle, the on-screen outline has the presenter's radius.
        assertEquals(panel.presenter.getRadius(), outline.radius, 0.01f);
        // The magic button toggles: first MAGIC for the layer and the outline, then back to SOFT.
        click(panel.magicBrushBtn);
        assertEquals(EraserParams.BrushType.MAGIC, params.getBrushType());
        assertEquals(EraserParams.BrushType.MAGIC, outline.brushType);
        click(panel.magicBrushBtn);
        assertEquals(EraserParams.BrushType.SOFT, params.getBrushType());
        // Invert marks the eraser's parameters as modified.
        click(panel.invertBtn);
        assertTrue(params.modified);

        // The starting value is read rather than assumed, and two clicks must bring it back.
        boolean others = params.isShowOtherLayers();
        click(panel.showHideLayersBtn); // the other layers hide, and show again
        assertEquals(!others, params.isShowOtherLayers());
        click(panel.showHideLayersBtn);
        assertEquals(others, params.isShowOtherLayers());
    }

    /** From the eraser, a mask from a set is applied into the layer's mask history (undone, redone) or cancelled; a locked set's mask opens the shop; back leads to the eraser. */
    @Test
    public void aMaskIsAppliedOrCancelledAndALockedOneOpensTheShop() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        EraserParams params = (EraserParams) image.effects.get("eraserEffect");
        click(((EditFragment) shown(R.id.screenContainer)).binding.undoButton); // the eraser
        // The eraser's masks button opens the mask sets panel.
        click(find(EraserBottomFragment.class).masksBtn);
        MasksBottomFragment masks = find(MasksBottomFragment.class);
        RecyclerView list = masks.masksRecycler;
        assertEquals(5, list.getAdapter().getItemCount()); // shapes, gradients, splash, brush, text
        click(list.findViewHolderForAdapterPosition(0).itemView); // expand the shapes
        // Expanding replaces the shapes row with its masks and a fold item, while four set rows
        // remain: 4 + shapes + 1 = 5 + shapes, with the first mask at position 0 and the fold item
        // at position shapes.
        int shapes = masks.presenter.maskLibrary.masksBySet.get(MaskSet.SHAPES).size();
        assertEquals(5 + shapes, list.getAdapter().getItemCount()); // its masks and a fold item

        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Polls until the mask texture has loaded, then draws one frame.
        SocialTest.until(() -> params.getMaskTexture() != null);
        idle(100);
        host.mainHandler.renderer.onDrawFrame(null); // the frame that places the mask on the image
        assertNotNull(params.getMaskPosition());
        assertEquals(View.VISIBLE, masks.addButton.getVisibility());
        click(masks.addButton); // apply
        // Applying stores the mask in the mask undo history.
        assertEquals(1, params.getMaskUndo().size());

        Object applied = params.getMaskTexture();
        // The second shape loads a new texture; the poll waits until it differs from the applied
        // one.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        SocialTest.until(() -> params.getMaskTexture() != null && params.getMaskTexture() != applied);
        idle(100);
        click(masks.deleteButton); // cancel
        // Cancelling drops the pending mask and leaves the history as it was.
        assertNull(params.getMaskTexture());
        assertEquals(1, params.getMaskUndo().size());
        // Undo and redo move the applied mask between the two histories.
        click(masks.undoButton);
        assertEquals(0, params.getMaskUndo().size());
        assertEquals(1, params.getMaskRedo().size());
        click(masks.redoButton);
        assertEquals(1, params.getMaskUndo().size());

        // Scrolls so the fold item's row is bound before its button is clicked.
        list.scrollToPosition(shapes);
        idle(100);
        click(list.findViewHolderForAdapterPosition(shapes).itemView.findViewById(R.id.foldBtn)); // fold the shapes
        // Folding brings the list back to the five set rows.
        assertEquals(5, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(2).itemView); // expand the splash set
        click(list.findViewHolderForAdapterPosition(3).itemView); // its second mask is locked
        // The locked mask opens the shop over the masks panel.
        assertTrue(fullscreen() instanceof ShopFragment);
        click(masks.requireView().findViewById(R.id.leftArrowBtn)); // back to the eraser
        assertNotNull(find(EraserBottomFragment.class));
    }

    /** The magic brush's fill covers the run of similar colour around the touch, inside its disc. */
    @Test
    public void theMagicBrushFillsTheRegionOfSimilarColourWithinItsDisc() throws Exception {
        openEditorWithItsSurface();
        // The eraser renderer is taken from the toolbar state's effect map; its flood fill is
        // called directly, without any drawing.
        EraserRenderer eraser = (EraserRenderer) host.mainHandler.getToolbarState().effects.get("eraserEffect");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // A 20 by 20 blue image whose left 8 columns are red: pure red in rows 0 to 9 and
        // 0xFFF00000 below.
        bitmap.eraseColor(Color.BLUE);
        for (int y = 0; y < 20; y++) for (int x = 0; x < 8; x++) bitmap.setPixel(x, y, y < 10 ? Color.RED : 0xFFF00000);
        int[] pixels = new int[400];
        bitmap.getPixels(pixels, 0, 20, 0, 0, 20, 20);

        // From the touch at (3, 5) with a radius of 100 the disc covers the whole image, so the
        // fill follows colour alone.
        boolean[] filled = eraser.floodFill(pixels, new android.graphics.Rect(0, 0, 20, 20), 3, 5, 100, 1, 0.1f).visited;
        // visited is indexed row by row, y * 20 + x; the two reds join, and the blue at x of 8 or
        // more is left out.
        for (int y = 0; y < 20; y++) for (int x = 0; x < 20; x++)
            assertEquals(x + "," + y, x < 8, filled[y * 20 + x]); // both reds, not the blue

        // With a radius of 3 around (3, 5), pixel (6, 5) lies exactly 3 away and is filled, so the
        // disc's edge counts as inside.
        filled = eraser.floodFill(pixels, new android.graphics.Rect(0, 0, 20, 20), 3, 5, 3, 1, 0.1f).visited;
        assertTrue(filled[5 * 20 + 6]);
        assertFalse(filled[9 * 20 + 3]); // 4 from the touch: outside a disc of 3
    }

    /** A drag on the image moves the selected layer by the drag, in canvas pixels; a pinch scales and turns it. */
    @Test
    public void aDragOnTheImageMovesTheSelectedLayerAndAPinchScalesAndTurnsIt() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        // The layer's position before the drag, in canvas pixels.
        float x = image.transform.x, y = image.transform.y;
        View gl = host.mainHandler.glView;
        // The finger goes from (160, 235) to (200, 255), 40 by 20 screen pixels, in two moves.
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 235, 0));
        idle(40);
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 180, 245, 0));
        idle(40);
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 200, 255, 0));
        idle(40);
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 200, 255, 0));
        idle(300);
        // The renderer's image scale turns screen pixels into canvas pixels; a scale of 2 gives a
        // move of 20 by 10.
        float scale = host.mainHandler.renderer.imageTransform.scale;
        assertEquals(40 / scale, image.transform.x - x, 0.5f);
        assertEquals(20 / scale, image.transform.y - y, 0.5f);

        // Two fingers moving apart and turning a quarter: the layer scales and rotates.
        float size = image.transform.scaleX;
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_DOWN, 160, 200, 0));
        // The second finger comes down at (160, 250), 50 below the first; the pointer index 1 is
        // shifted into the action.
        gl.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 160, 200, 160, 250));
        idle(40);
        // The second finger moves to (60, 200), 100 left of the first: the gap doubles from 50 to
        // 100, and the direction turns from straight down to straight left, a quarter turn.
        gl.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 120, 160, 200, 60, 200));
        idle(40);
        // The second finger lifts before the first, so the gesture ends the way a real pinch does.
        gl.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 160, 200, 60, 200));
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 160, 200, 0));
        idle(300);
        // The doubled gap gives twice the scale and the quarter turn 90 degrees.
        assertEquals(2 * size, image.transform.scaleX, 0.01f);
        assertEquals(90f, image.transform.rotation, 0.01f);
    }

    static MotionEvent fingers(int action, long time, float x0, float y0, float x1, float y1) {
        // Pointer ids 0 and 1 match the pointer indexes used in the actions.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0; at[0].y = y0; at[1].x = x1; at[1].y = y1;
        // Builds an event of two pointers with a precision of 1 and no meta state, device, edge or
        // flags.
        return MotionEvent.obtain(0, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A long press on a layer row and a drag past the next row reorders the layers; a tap selects a row, or the topmost layer under the finger. */
    @Test
    public void draggingALayerRowPastTheNextReordersTheLayers() throws Exception {
        LayerBase image = editASavedImage(16, 9, 8, 8);
        LayerStack stack = host.mainHandler.documentState;
        LayerListFragment list = find(LayerListFragment.class);
        click(list.binding.layersRV.findViewHolderForAdapterPosition(0).itemView);
        // Duplicating the image gives a second row to drag past.
        click(list.binding.layerItemContextMenu.duplicateButton);
        LayerBase copy = stack.layers.get(1);
        // The rows are measured only after 1500 ms of idling.
        idle(1500);
        RecyclerView rows = list.binding.layersRV;
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        // The down lands in the middle of row 0, then the long click starts the drag.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.performLongClick(); // starts the drag
        // Ten moves of 16 pixels, 160 pixels down in all, take the row past the next one.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step, MotionEvent.ACTION_MOVE, x, y + 16 * step, 0));
            idle(50);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, x, y + 160, 0));
        idle(500);
        // The image and the copy swap places, and the dragged image stays selected.
        assertEquals(List.of(copy, image), stack.layers);
        assertSame(image, stack.selectedLayer);
        // Row 0 is now the copy, so the tap selects it.
        click(rows.findViewHolderForAdapterPosition(0).itemView); // a tap on another row selects it
        assertSame(copy, stack.selectedLayer);

        // A quick tap on the image selects the topmost layer under the finger.
        core.math.Transform canvas = host.mainHandler.getCanvasHolder();
        // Maps the image layer's canvas position to the screen through the canvas transform,
        // screen = canvas * scale + offset.
        float tapX = image.transform.x * canvas.scale + canvas.x, tapY = image.transform.y * canvas.scale + canvas.y;
        View gl = host.mainHandler.glView;
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tapX, tapY, 0));
        gl.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tapX, tapY, 0));
        idle(100);
        // The image is now the top layer, so it is the one selected under the tap.
        assertSame(image, stack.selectedLayer);
    }
}
