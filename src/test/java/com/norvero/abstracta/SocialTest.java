/*
 * Drives the social network screens inside MainActivity under Robolectric and checks navigation
 * destinations, view text and the Firestore and Storage contents behind them. Each test seeds
 * documents or files, reaches the social home through openSocialHome, then clicks views and
 * asserts. Asynchronous work is awaited by advancing the main looper in 20 ms frames with idle, or
 * by polling a condition with until. The fields activity and home are set only by openSocialHome,
 * so it (directly or through openProfileTab) must run before any helper that reads the tabs, the
 * fullscreen host or the follow set.
 */
package com.norvero.abstracta;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.norvero.abstracta.ui.MainActivity;

import app.feed.holders.SubscriptionViewHolder;
import app.resources.Resource;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social network, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * Assigned by openSocialHome; null until a test opens the social home.
     */
    private MainActivity activity;
    /**
     * Read from the static SnMainFragment.instance once the social home is on screen; every tab,
     * nav controller and binding lookup goes through it.
     */
    private SnMainFragment home;
    /**
     * Taken when the test instance is built; seeding helpers call set without waiting on the
     * returned task, and stored reads results at once.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** Frames follow the looper clock. */
    @Before
    public void startClean() {
        // With the choreographer paused, frames are posted only as the looper clock moves, so
        // layout and animations advance exactly as far as idle pushes the clock.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Each frame advances the main looper clock by 20 ms and runs whatever became due, so idle(5)
     * covers 100 ms and idle(100) covers two seconds of looper time.
     */
    private static void idle(int frames) {
        for (int i = 0; i < frames; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Sign-in, username and Firebase work runs on Rx io threads, and Glide decodes on its own;
     * both answer on the main looper.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times; each round runs one frame and sleeps 5 ms of real time so
        // other threads can post back. The worst case is about 5 s real and 20 s looper time
        // before the assert below fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(1);
            Thread.sleep(5);
        }
        // Fails the test if the condition never became true within the polling budget.
        assertTrue(done.getAsBoolean());
        // After success, another 100 ms of looper time lets the screen that the condition waited
        // for finish its layout.
        idle(5);
    }

    /** First start: the splash runs to the onboarding, whose back leads to the social home. */
    private void openSocialHome() {
        // setup takes the activity through create, start, resume and visible; the following 100
        // frames give the start-up screens two seconds of looper time.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // The back press leaves the onboarding, and the 10 frames after it let the social home be
        // created before its static instance is read.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(10);
        home = SnMainFragment.instance;
    }

    /**
     * Returns the profile wrapper rather than a single screen, so findViewById on it searches
     * whichever profile destination is current at the time of the lookup.
     */
    private View openProfileTab() {
        openSocialHome();
        home.binding.profileBtn.performClick();
        idle(5);
        return home.binding.profileWrapper;
    }

    private int profileTab() {
        // Compared in tests against destination ids such as R.id.snLoginFragment or
        // R.id.snProfileFragment.
        return home.profileNavController.getCurrentDestination().getId();
    }

    private int fullscreen() {
        // R.id.empty here means no fullscreen screen is open.
        return home.fullscreenNavController.getCurrentDestination().getId();
    }

    private View fullscreenHost() {
        // Lookups through this view search whatever fullscreen screen is currently hosted, so
        // callers fetch it again after each navigation.
        return home.requireView().findViewById(R.id.fullscreenNavHostFragment);
    }

    /** Signs in with the Google stand-in on the login shown in screen, then enters the name. */
    private void signUp(View screen, String token, String name) throws InterruptedException {
        // Two frames let the click start the sign-in activity for result, which the shadow records
        // and hands back below.
        screen.findViewById(R.id.googleBtn).performClick();
        idle(2);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Answers that request with RESULT_OK and an id token extra, as the sign-in flow reads it;
        // the username screen appears only after the background sign-in posts back, hence the
        // wait.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, token));
        until(() -> screen.findViewById(R.id.usernameField) != null);
        enterName(screen, name);
    }

    private void enterName(View screen, String name) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.usernameField)).setText(name);
        screen.findViewById(R.id.saveBtn).performClick();
        // Either end counts: the save button disappears when the name is accepted and the screen
        // leaves, or the error text becomes visible when it is refused; callers then check which
        // one happened.
        until(() -> screen.findViewById(R.id.saveBtn) == null
                || screen.findViewById(R.id.usernameExistsError).getVisibility() == View.VISIBLE);
    }

    /** Whether the signed-in user's follow set (AppData.followedUserIds) holds bob; null while it loads. */
    private Boolean followsBob() {
        // Returns null for any non-SUCCESS status or missing data, so until with Boolean.TRUE or
        // Boolean.FALSE keeps waiting through the loading state instead of treating it as not
        // following.
        Resource<HashSet<String>> follows = home.appData.followedUserIds.getValue();
        return follows.status != Status.SUCCESS || follows.data == null ? null : follows.data.contains("bob");
    }

    /**
     * Keys and values alternate: doc("a", 1, "b", 2) gives {a=1, b=2}. An odd argument count
     * throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
     * repeated key keeps the last value.
     */
    private static Map<String, Object> doc(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** Bob and his posts: ids out of time order, like counts ten times the age rank. */
    private void seedBobsPosts() {
        // The user document gives the posts an author with userName "bob", which the guest profile
        // shows.
        db.collection("users").document("bob").set(doc("userId", "bob", "userName", "bob", "role", "user"));
        // Ids are in the order c, a, b, but i sets time and likes: c gets 1000 s and 10 likes, a
        // 2000 s and 20, b 3000 s and 30. Newest first the feed therefore shows b, a, c, with b at
        // 30 likes.
        String[] ids = {"c", "a", "b"};
        for (int i = 0; i < ids.length; i++) {
            db.collection("contents").document(ids[i]).set(doc("userId", "bob", "appName", "abstracta",
                    "type", "image", "path", "users/bob/abstracta/" + ids[i],
                    "time", new Timestamp(1000L * (i + 1), 0), "likeCount", 10L * (i + 1)));
        }
    }

    private DocumentSnapshot stored(String path) {
        // getResult is called at once, so the read must already be complete when get returns;
        // otherwise Task.getResult throws.
        return db.document(path).get().getResult();
    }

    /** The app the posts were made with, and files in Storage (an upload there also makes a post). */
    private void seedAppAndFiles(String... paths) {
        // packageId and storeUrl are what the app feed later shows and opens from its get-it
        // button.
        db.collection("apps").document("abstracta").set(doc("name", "abstracta", "packageId", "com.example.abstracta",
                "iconUrl", "", "storeUrl", "https://play.google.com/store/apps/details?id=com.example.abstracta"));
        // Each path gets the same three bytes 1, 2, 3 as image/png; the share and download checks
        // later compare against these bytes.
        for (String path : paths) {
            FirebaseStorage.getInstance().getReference(path).putBytes(new byte[]{1, 2, 3},
                    new StorageMetadata.Builder().setContentType("image/png").build());
        }
    }

    /** Carl's one post, the newest, is a video. */
    private void seedCarlsPost() {
        db.collection("users").document("carl").set(doc("userId", "carl", "userName", "carl", "role", "user"));
        // Time 5000 s is later than any of bob's posts (at most 3000 s), so d comes first in a
        // newest-first feed.
        db.collection("contents").document("d").set(doc("userId", "carl", "appName", "abstracta", "type", "video",
                "path", "users/carl/abstracta/d", "time", new Timestamp(5000L, 0), "likeCount", 1L));
    }

    private static List<String> ids(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        // Null adapter items stay null in the result, which is how the non-post slot shows up in
        // the feed lists; any non-null item is cast to Content.
        for (Object item : ((app.feed.ui.ContentAdapter) list.getAdapter()).items) {
            shown.add(item == null ? null : ((Content) item).id);
        }
        return shown;
    }

    private static String collectionsText(View profile) {
        return ((TextView) profile.findViewById(R.id.soonText)).getText().toString();
    }

    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers scroll the position on screen first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsTheFeedTabTheProfileTabSendsASignedOutUserToLoginAndBackAtATabsFirstScreenLeaves() {
        openSocialHome();
        // A fresh start shows the feed tab at its first screen while the profile wrapper stays
        // invisible but laid out.
        assertEquals(R.id.snFeedFragment, home.feedNavController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, home.binding.feedWrapper.getVisibility());
        assertEquals(View.INVISIBLE, home.binding.profileWrapper.getVisibility());

        home.binding.profileBtn.performClick();
        idle(5);
        assertEquals(View.VISIBLE, home.binding.profileWrapper.getVisibility());
        assertEquals(View.INVISIBLE, home.binding.feedWrapper.getVisibility());
        // Without a signed-in user the profile tab's current destination is the login screen.
        assertEquals(R.id.snLoginFragment, profileTab());

        // Back at the feed tab's first screen leaves the app; the tabs keep their screens.
        home.binding.feedBtn.performClick();
        idle(5);
        assertEquals(View.VISIBLE, home.binding.feedWrapper.getVisibility());
        // Back from the feed tab's first screen finishes the activity, while both nav controllers
        // keep the destinations they had.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        assertTrue(activity.isFinishing());
        assertEquals(R.id.snFeedFragment, home.feedNavController.getCurrentDestination().getId());
        assertEquals(R.id.snLoginFragment, profileTab());
    }

    @Test
    public void googleSignInAsksForAUsernameRefusesEmptyAndTakenNamesThenShowsTheNewProfile() throws Exception {
        // The only stored user is named lowercase "bob", so the later refusal of "Bob" shows that
        // the taken-name check ignores case.
        db.collection("users").document("bob").set(doc("userId", "bob", "userName", "bob", "role", "user"));
        View tab = openProfileTab();

        // Signing up with an empty name stays on the username screen with the empty-name error.
        signUp(tab, "ann-token", "");
        assertEquals(R.id.snEnterUsernameFragment, profileTab());
        assertEquals(activity.getString(R.string.emptyUsernameError),
                ((TextView) tab.findViewById(R.id.usernameExistsError)).getText().toString());
        enterName(tab, "Bob");
        assertEquals(R.id.snEnterUsernameFragment, profileTab());
        assertEquals(activity.getString(R.string.usernameExistsError),
                ((TextView) tab.findViewById(R.id.usernameExistsError)).getText().toString());
        // Neither refused name wrote a user document; only bob's remains, so the count is 1.
        assertEquals(1, db.collection("users").get().getResult().size());

        enterName(tab, "ann");
        assertEquals(R.id.snProfileFragment, profileTab());
        assertEquals("ann", ((TextView) tab.findViewById(R.id.userName)).getText().toString());
        // The new user document is keyed by the Firebase uid and holds the accepted name.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("ann", stored("users/" + uid).getString("userName"));

        // Signing out from the profile's settings sends the profile tab back to login.
        tab.findViewById(R.id.settingsBtn).performClick();
        idle(10);
        assertEquals(R.id.snSettingsFragment, fullscreen());
        TextView logInOut = fullscreenHost().findViewById(R.id.logInOutTitle);
        assertEquals(activity.getString(R.string.logOut), logInOut.getText().toString());
        ((View) logInOut.getParent()).performClick();
        idle(10);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.snLoginFragment, profileTab());
    }

    @Test
    public void facebookSignInAsksANewUserForAUsernameThenShowsTheProfile() throws Exception {
        View tab = openProfileTab();
        tab.findViewById(R.id.facebookBtn).performClick();
        idle(2);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The Facebook button starts its login activity for result with this request code.
        assertEquals(64206, request.requestCode);
        // The result carries a token and a userId; a user new to the store is then asked for a
        // username, as with Google.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("token", "fb-token").putExtra("userId", "fb-ann"));
        until(() -> tab.findViewById(R.id.usernameField) != null);
        enterName(tab, "ann");
        assertEquals(R.id.snProfileFragment, profileTab());
        assertEquals("ann", ((TextView) tab.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void forYouShowsPostsNewestFirstAndALikeNeedsLoginThenCountsInTheStore() throws Exception {
        seedBobsPosts();
        openSocialHome();
        RecyclerView feed = home.binding.feedWrapper.findViewById(R.id.contentRV);
        List<String> shown = new ArrayList<>();
        for (Object item : ((app.feed.ui.ContentAdapter) feed.getAdapter()).items) shown.add(((Content) item).id);
        // Seeded as c, a, b, shown as b, a, c: the newest post comes first.
        assertEquals(List.of("b", "a", "c"), shown);
        View newest = feed.getChildAt(0);
        assertEquals("30", ((TextView) newest.findViewById(R.id.likeCount)).getText().toString());

        // A signed-out like opens the fullscreen login instead of counting.
        newest.findViewById(R.id.likeBtn).performClick();
        idle(5);
        assertEquals(R.id.snFullscreenLoginFragment, fullscreen());
        signUp(fullscreenHost(), "ann-token", "ann");
        // After signing up the fullscreen login closes, yet the stored count is still 30: the like
        // that asked for login was not applied.
        assertEquals(R.id.empty, fullscreen());
        assertEquals(30L, (long) stored("contents/b").getLong("likeCount"));

        // The second like, now signed in, raises both the shown count and the stored likeCount
        // from 30 to 31.
        feed.getChildAt(0).findViewById(R.id.likeBtn).performClick();
        idle(5);
        assertEquals("31", ((TextView) feed.getChildAt(0).findViewById(R.id.likeCount)).getText().toString());
        assertEquals(31L, (long) stored("contents/b").getLong("likeCount"));
    }

    @Test
    public void followingAnotherUserFromHisPostChangesTheButtonTheStoreAndTheFollowingTabAndUnfollowingUndoesIt() throws Exception {
        seedBobsPosts();
        seedCarlsPost();
        signUp(openProfileTab(), "ann-token", "ann");
        // A follow is stored as a subscriptions document whose id is the follower uid, an
        // underscore, then the followed user id.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid(), follows = "subscriptions/" + uid + "_bob";
        // Ann already follows ten others, so with Bob there are more than one in filter takes.
        for (int i = 0; i < 10; i++) db.collection("subscriptions").document(uid + "_u" + i).set(doc("subFromUserId", uid, "subToUserId", "u" + i, "time", new Timestamp(1, 0)));
        home.binding.feedBtn.performClick();
        idle(5);

        RecyclerView feed = home.binding.feedWrapper.findViewById(R.id.contentRV);
        // Carl's post d (5000 s) leads bob's b, a, c; only the first four entries are compared.
        assertEquals(List.of("d", "b", "a", "c"), ids(feed).subList(0, 4));
        // Position 1 is bob's post b, so its user button opens bob's guest profile.
        item(feed, 1).findViewById(R.id.userBtn).performClick();
        idle(10);
        assertEquals(R.id.guestProfileFragment, fullscreen());
        View guest = fullscreenHost();
        assertEquals("bob", ((TextView) guest.findViewById(R.id.userName)).getText().toString());
        guest.findViewById(R.id.collectionsTab).performClick();
        idle(10);
        assertEquals("Collections of @bob and @bob are coming soon", collectionsText(guest));
        TextView followBtn = guest.findViewById(R.id.followBtn);
        assertEquals(activity.getString(R.string.follow), followBtn.getText().toString());

        followBtn.performClick();
        // Waits until the reloaded follow set contains bob, then checks the stored subscription
        // and the button text.
        until(() -> Boolean.TRUE.equals(followsBob()));
        assertTrue(stored(follows).exists());
        assertEquals(activity.getString(R.string.unfollow), followBtn.getText().toString());

        // The Following tab lists the followed author's posts only.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(10);
        assertEquals(R.id.empty, fullscreen());
        home.binding.feedWrapper.findViewById(R.id.followingTab).performClick();
        idle(20);
        ViewPager2 tabs = home.binding.feedWrapper.findViewById(R.id.tabVP);
        // The ViewPager2's first child is its internal RecyclerView; page 1 is the Following page,
        // whose own contentRV holds the posts.
        RecyclerView following = item((RecyclerView) tabs.getChildAt(0), 1).findViewById(R.id.contentRV);
        // Only bob's three posts appear; carl's d is absent because carl is not followed.
        assertEquals(List.of("b", "a", "c"), ids(following));
        item(following, 0).findViewById(R.id.userBtn).performClick();
        idle(10);
        // The guest profile was opened again from the Following list, so the follow button is
        // looked up anew.
        followBtn = fullscreenHost().findViewById(R.id.followBtn);

        followBtn.performClick();
        // Unfollowing removes bob from the follow set and deletes the subscription document.
        until(() -> Boolean.FALSE.equals(followsBob()));
        assertFalse(stored(follows).exists());
        assertEquals(activity.getString(R.string.follow), followBtn.getText().toString());
    }


    @Test
    public void anUnpaidUserSeesAnAdCardWithPricesShareSendsTheFileAndTheAppIconOpensTheAppFeed() throws Exception {
        // Files exist only for posts b and d; share later reads b's file.
        seedAppAndFiles("users/bob/abstracta/b", "users/carl/abstracta/d");
        seedBobsPosts();
        seedCarlsPost();
        openSocialHome();
        RecyclerView feed = home.binding.feedWrapper.findViewById(R.id.contentRV);
        // Four posts followed by a null slot at index 4, which is where the subscription ad card
        // is bound for a user who has not paid.
        assertEquals(Arrays.asList("d", "b", "a", "c", null), ids(feed));
        feed.scrollToPosition(4);
        idle(5);
        SubscriptionViewHolder ad = (SubscriptionViewHolder) feed.findViewHolderForAdapterPosition(4);
        assertEquals("Try for $4.99 a month", ad.binding.tryLabel.getText().toString());
        assertEquals("or pay just once: $49.99", ad.binding.payJustOnesBtn.getText().toString());
        // Scrolls back so position 1 (post b) is laid out before its buttons are clicked.
        feed.scrollToPosition(1);
        idle(5);

        item(feed, 1).findViewById(R.id.shareBtn).performClick();
        // Sharing downloads the file first, so the started activity appears only after background
        // work posts back.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a wrapper whose EXTRA_INTENT holds the ACTION_SEND intent with
        // the file stream.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", file.getScheme());
        assertEquals("com.norvero.abstracta.fileprovider", file.getAuthority());
        // The content Uri comes from the app's FileProvider authority and names the post id with a
        // .png ending.
        assertTrue(file.getPath().endsWith("/b.png"));

        // The app button opens the app feed for the post's appName, which lists all four seeded
        // posts.
        item(feed, 1).findViewById(R.id.appBtn).performClick();
        idle(20);
        assertEquals(R.id.appFeedFragment, fullscreen());
        assertEquals("com.example.abstracta", ((TextView) fullscreenHost().findViewById(R.id.appName)).getText().toString());
        assertEquals(4, ((RecyclerView) fullscreenHost().findViewById(R.id.contentRV)).getAdapter().getItemCount());
        View getIt = fullscreenHost().findViewById(R.id.getItOnGPBtn);
        assertEquals(View.VISIBLE, getIt.getVisibility());
        // The get-it button starts an activity on the storeUrl from the apps document.
        getIt.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.abstracta"),
                shadowOf(activity).getNextStartedActivity().getData());

        // The app feed's like button also sends a signed-out user to the fullscreen login.
        item(fullscreenHost().findViewById(R.id.contentRV), 0).findViewById(R.id.likeBtn).performClick(); // signed out
        idle(20);
        assertEquals(R.id.snFullscreenLoginFragment, fullscreen());
    }

    @Test
    public void theOwnProfileGridOpensTheUserFeedAtTheTappedPostWhichSharesItsFileAndWhereTheOwnerDeletesIt() throws Exception {
        // Signing in once with the same token yields the uid that sign-up will get later, so posts
        // can be seeded under it before the user exists; signing out restores the signed-out
        // start.
        String uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("ann-token", null))
                .getResult().getUser().getUid();
        FirebaseAuth.getInstance().signOut();
        seedAppAndFiles("users/" + uid + "/abstracta/p1");
        // Times 100, 200, 300 s make p2 the newest, then p1, then p0; only p1 has a Storage file.
        for (int i = 0; i < 3; i++) {
            db.collection("contents").document("p" + i).set(doc("userId", uid, "appName", "abstracta", "type", "image",
                    "path", "users/" + uid + "/abstracta/p" + i, "time", new Timestamp(100L * (i + 1), 0), "likeCount", 0L));
        }
        signUp(openProfileTab(), "ann-token", "ann");
        idle(20);
        // The author's own post in the feed leads to the profile tab.
        home.binding.feedBtn.performClick();
        idle(5);
        // Position 0 is the user's own post p2; its user button switches to the profile tab
        // instead of opening a guest profile.
        item(home.binding.feedWrapper.findViewById(R.id.contentRV), 0).findViewById(R.id.userBtn).performClick();
        idle(5);
        assertEquals(View.VISIBLE, home.binding.profileWrapper.getVisibility());
        RecyclerView grid = home.binding.profileWrapper.findViewById(R.id.contentRV);
        assertEquals(3, grid.getAdapter().getItemCount());
        home.binding.profileWrapper.findViewById(R.id.collectionsTab).performClick();
        idle(10);
        assertEquals("Collections of Your and You are coming soon", collectionsText(home.binding.profileWrapper));
        home.binding.profileWrapper.findViewById(R.id.contentTab).performClick();
        idle(10);
        // Grid position 1 is p1, as the later share and delete checks show; the profile feed opens
        // scrolled so that post is the first visible.
        item(grid, 1).performClick();
        idle(20);
        assertEquals(R.id.profileFeed, fullscreen());
        RecyclerView userFeed = fullscreenHost().findViewById(R.id.contentRV);
        assertEquals(1, ((LinearLayoutManager) userFeed.getLayoutManager()).findFirstVisibleItemPosition());

        while (shadowOf(activity).getNextStartedActivity() != null) continue;
        item(userFeed, 1).findViewById(R.id.shareBtn).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norvero.abstracta.fileprovider", shared.getAuthority());
        // Reading the shared Uri through the content resolver returns the three bytes put in
        // Storage for p1.
        try (InputStream in = activity.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        item(userFeed, 1).findViewById(R.id.settingsBtn).performClick();
        idle(5);
        fullscreenHost().findViewById(R.id.deleteButton).performClick();
        // Deleting from the post's settings removes only contents/p1; p0 stays and the open user
        // feed drops to two items.
        until(() -> !stored("contents/p1").exists());
        assertTrue(stored("contents/p0").exists());
        assertEquals(2, userFeed.getAdapter().getItemCount());
    }

    @Test
    public void editingTheProfileUploadsThePickedAvatarAndSigningOutThereLeadsToLogin() throws Exception {
        View tab = openProfileTab();
        signUp(tab, "ann-token", "ann");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        tab.findViewById(R.id.editBtn).performClick();
        idle(10);
        assertEquals(R.id.profileEditFragment, fullscreen());
        View edit = fullscreenHost();
        assertEquals("ann", ((TextView) edit.findViewById(R.id.userName)).getText().toString());
        assertEquals(activity.getString(R.string.addBio), ((TextView) edit.findViewById(R.id.bio)).getText().toString());
        edit.findViewById(R.id.changeUserNameBtn).performClick();
        idle(10);
        assertEquals(R.id.editUsernameFragment, fullscreen());
        fullscreenHost().findViewById(R.id.backBtn).performClick();
        idle(10);
        assertEquals(R.id.profileEditFragment, fullscreen());
        edit = fullscreenHost();

        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Pick";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        edit.findViewById(R.id.changePhotoBtn).performClick();
        idle(2);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked photo is a file in the cache directory with bytes 9, 8, 7, returned as a file
        // Uri in the pick result.
        File photo = new File(activity.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{9, 8, 7});
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(5);
        edit.findViewById(R.id.saveBtn).performClick();
        // Saving closes the edit screen only after the avatar upload; the upload is then read back
        // with a 100-byte limit and compared.
        until(() -> fullscreen() == R.id.empty);
        assertArrayEquals(new byte[]{9, 8, 7},
                FirebaseStorage.getInstance().getReference("users/" + uid + "/avatar").getBytes(100).getResult());
        assertEquals(R.id.snProfileFragment, profileTab());

        tab.findViewById(R.id.editBtn).performClick();
        idle(10);
        // Signing out from the edit screen closes it and sends the profile tab to login.
        fullscreenHost().findViewById(R.id.signOutBtn).performClick();
        idle(10);
        assertEquals(R.id.empty, fullscreen());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.snLoginFragment, profileTab());
    }

    @Test
    public void bioAndInstagramAreSavedFromTheEditScreenAndATakenInstagramNameIsRefused() throws Exception {
        // Bob's stored instagram name makes "bobgram" a taken name for ann.
        db.collection("users").document("bob").set(doc("userId", "bob", "userName", "bob", "role", "user",
                "instagram", "bobgram"));
        View tab = openProfileTab();
        signUp(tab, "ann-token", "ann");
        String ann = "users/" + FirebaseAuth.getInstance().getCurrentUser().getUid();
        tab.findViewById(R.id.editBtn).performClick();
        idle(10);

        fullscreenHost().findViewById(R.id.changeBioBtn).performClick();
        idle(10);
        assertEquals(R.id.snEnterBioFragment, fullscreen());
        ((TextView) fullscreenHost().findViewById(R.id.bioField)).setText("glitches at example.com");
        fullscreenHost().findViewById(R.id.saveBtn).performClick();
        // The bio screen returns to the edit screen only after the save, which is why the stored
        // value is checked after the wait.
        until(() -> fullscreen() == R.id.profileEditFragment);
        assertEquals("glitches at example.com", stored(ann).getString("bio"));
        assertEquals("glitches at example.com", ((TextView) fullscreenHost().findViewById(R.id.bio)).getText().toString());

        fullscreenHost().findViewById(R.id.changeInstagramBtn).performClick();
        idle(10);
        View instagram = fullscreenHost();
        ((TextView) instagram.findViewById(R.id.instagramField)).setText("bobgram");
        instagram.findViewById(R.id.saveBtn).performClick();
        // A taken instagram name keeps the screen open and shows the message and the error icon.
        until(() -> instagram.findViewById(R.id.message).getVisibility() == View.VISIBLE);
        assertEquals(R.id.snEnterInstagramFragment, fullscreen());
        assertEquals(activity.getString(R.string.intagramNameExistsError),
                ((TextView) instagram.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, instagram.findViewById(R.id.errorIcon).getVisibility());
        // The refused name was never written, so ann's document has no instagram field.
        assertNull(stored(ann).getString("instagram"));

        ((TextView) instagram.findViewById(R.id.instagramField)).setText("anngram");
        instagram.findViewById(R.id.saveBtn).performClick();
        until(() -> fullscreen() == R.id.profileEditFragment);
        assertEquals("anngram", stored(ann).getString("instagram"));

        // Closing the edit screen refreshes the own profile, which shows both.
        fullscreenHost().findViewById(R.id.backBtn).performClick();
        idle(20);
        assertEquals("anngram", ((TextView) tab.findViewById(R.id.instagram)).getText().toString());
        assertEquals("glitches at example.com", ((TextView) tab.findViewById(R.id.bio)).getText().toString());
    }

    @Test
    public void theFeedLoadsTheNextPageWhenItsLastItemShows() throws Exception {
        // Twelve posts at 1000 + i seconds, so post11 is newest and post0 oldest; none has a
        // likeCount.
        for (int i = 0; i < 12; i++) {
            db.collection("contents").document("post" + i).set(doc("userId", "bob", "appName", "abstracta",
                    "type", "image", "path", "users/bob/abstracta/post" + i, "time", new Timestamp(1000L + i, 0)));
        }
        openSocialHome();
        RecyclerView feed = home.binding.feedWrapper.findViewById(R.id.contentRV);
        List<String> firstPage = ids(feed);
        // The first page holds ten posts; null slots are left out of the count.
        assertEquals(10, firstPage.stream().filter(id -> id != null).count());
        assertEquals("post11", firstPage.get(0));
        // Showing the last item triggers the next page, after which all twelve posts are present
        // with post0 last.
        feed.scrollToPosition(firstPage.size() - 1);
        idle(10);
        List<String> both = ids(feed);
        both.removeIf(id -> id == null);
        assertEquals(12, both.size());
        assertEquals("post0", both.get(11));
    }
}
