package com.norvero.abstracta;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.abstracta.ui.MainActivity;

import app.resources.Resource;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social network (issues 11, 12, 13), driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private MainActivity activity;
    private SnMainFragment home;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** Frames follow the looper clock; the Google account is process-wide. */
    @Before
    public void startClean() {
        ShadowChoreographer.setPaused(true);
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }

    private static void idle(int frames) {
        for (int i = 0; i < frames; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Sign-in and username work runs on Rx io threads and answers on the main looper. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(1);
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
        idle(5);
    }

    /** First start: the splash runs to the onboarding, whose back leads to the social home. */
    private void openSocialHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(10);
        home = SnMainFragment.instance;
    }

    private int profileTab() {
        return home.profileNavController.getCurrentDestination().getId();
    }

    private int fullscreen() {
        return home.fullscreenNavController.getCurrentDestination().getId();
    }

    private View fullscreenHost() {
        return home.requireView().findViewById(R.id.fullscreenNavHostFragment);
    }

    /** Signs in with the Google stand-in on the login shown in screen, then enters the name. */
    private void signUp(View screen, String token, String name) throws InterruptedException {
        screen.findViewById(R.id.googleBtn).performClick();
        idle(2);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, token));
        until(() -> screen.findViewById(R.id.usernameField) != null);
        enterName(screen, name);
    }

    private void enterName(View screen, String name) throws InterruptedException {
        ((TextView) screen.findViewById(R.id.usernameField)).setText(name);
        screen.findViewById(R.id.saveBtn).performClick();
        until(() -> screen.findViewById(R.id.saveBtn) == null
                || screen.findViewById(R.id.usernameExistsError).getVisibility() == View.VISIBLE);
    }

    /** Whether the signed-in user's follow set (AppData.ownedSkus) holds bob; null while it loads. */
    private Boolean followsBob() {
        Resource<HashSet<String>> follows = home.appData.ownedSkus.getValue();
        return follows.status != Status.SUCCESS || follows.data == null ? null : follows.data.contains("bob");
    }

    private static Map<String, Object> doc(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** Bob and his posts: ids out of time order, like counts ten times the age rank. */
    private void seedBobsPosts() {
        db.collection("users").document("bob").set(doc("userId", "bob", "userName", "bob", "role", "user"));
        String[] ids = {"c", "a", "b"};
        for (int i = 0; i < ids.length; i++) {
            db.collection("contents").document(ids[i]).set(doc("userId", "bob", "appName", "abstracta",
                    "type", "image", "path", "users/bob/abstracta/" + ids[i],
                    "time", new Timestamp(1000L * (i + 1), 0), "likeCount", 10L * (i + 1)));
        }
    }

    private DocumentSnapshot stored(String path) {
        return db.document(path).get().getResult();
    }

    @Test
    public void homeShowsTheFeedTabTheProfileTabSendsASignedOutUserToLoginAndBackGoesToTheActiveTab() {
        openSocialHome();
        assertEquals(R.id.snFeedFragment, home.feedNavController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, home.binding.feedWrapper.getVisibility());
        assertEquals(View.INVISIBLE, home.binding.profileWrapper.getVisibility());

        home.binding.profileBtn.performClick();
        idle(5);
        assertEquals(View.VISIBLE, home.binding.profileWrapper.getVisibility());
        assertEquals(View.INVISIBLE, home.binding.feedWrapper.getVisibility());
        assertEquals(R.id.snLoginFragment, profileTab());

        // Back on the feed tab pops the feed tab's controller; the profile tab keeps its screen.
        home.binding.feedBtn.performClick();
        idle(5);
        assertEquals(View.VISIBLE, home.binding.feedWrapper.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        assertNull(home.feedNavController.getCurrentDestination());
        assertEquals(R.id.snLoginFragment, profileTab());
    }

    @Test
    public void googleSignInAsksForAUsernameRefusesEmptyAndTakenNamesThenShowsTheNewProfile() throws Exception {
        db.collection("users").document("bob").set(doc("userId", "bob", "userName", "bob", "role", "user"));
        openSocialHome();
        home.binding.profileBtn.performClick();
        idle(5);
        View tab = home.binding.profileWrapper;

        signUp(tab, "ann-token", "");
        assertEquals(R.id.snEnterUsernameFragment, profileTab());
        assertEquals(activity.getString(R.string.emptyUsernameError),
                ((TextView) tab.findViewById(R.id.usernameExistsError)).getText().toString());
        enterName(tab, "Bob");
        assertEquals(R.id.snEnterUsernameFragment, profileTab());
        assertEquals(activity.getString(R.string.usernameExistsError),
                ((TextView) tab.findViewById(R.id.usernameExistsError)).getText().toString());
        assertEquals(1, db.collection("users").get().getResult().size());

        enterName(tab, "ann");
        assertEquals(R.id.snProfileFragment, profileTab());
        assertEquals("ann", ((TextView) tab.findViewById(R.id.userName)).getText().toString());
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
        openSocialHome();
        home.binding.profileBtn.performClick();
        idle(5);
        View tab = home.binding.profileWrapper;
        tab.findViewById(R.id.facebookBtn).performClick();
        idle(2);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(64206, request.requestCode);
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
        assertEquals(List.of("b", "a", "c"), shown);
        View newest = feed.getChildAt(0);
        assertEquals("30", ((TextView) newest.findViewById(R.id.likeCount)).getText().toString());

        newest.findViewById(R.id.likeBtn).performClick();
        idle(5);
        assertEquals(R.id.snFullscreenLoginFragment, fullscreen());
        signUp(fullscreenHost(), "ann-token", "ann");
        assertEquals(R.id.empty, fullscreen());
        assertEquals(30L, (long) stored("contents/b").getLong("likeCount"));

        feed.getChildAt(0).findViewById(R.id.likeBtn).performClick();
        idle(5);
        assertEquals("31", ((TextView) feed.getChildAt(0).findViewById(R.id.likeCount)).getText().toString());
        assertEquals(31L, (long) stored("contents/b").getLong("likeCount"));
    }

    @Test
    public void followingAnotherUserFromHisPostChangesTheButtonAndTheStoreAndUnfollowingUndoesIt() throws Exception {
        seedBobsPosts();
        openSocialHome();
        home.binding.profileBtn.performClick();
        idle(5);
        signUp(home.binding.profileWrapper, "ann-token", "ann");
        String follows = "subscriptions/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "_bob";
        home.binding.feedBtn.performClick();
        idle(5);

        RecyclerView feed = home.binding.feedWrapper.findViewById(R.id.contentRV);
        feed.getChildAt(0).findViewById(R.id.userBtn).performClick();
        idle(10);
        assertEquals(R.id.guestProfileFragment, fullscreen());
        View guest = fullscreenHost();
        assertEquals("bob", ((TextView) guest.findViewById(R.id.userName)).getText().toString());
        TextView followBtn = guest.findViewById(R.id.followBtn);
        assertEquals(activity.getString(R.string.follow), followBtn.getText().toString());

        followBtn.performClick();
        until(() -> Boolean.TRUE.equals(followsBob()));
        assertTrue(stored(follows).exists());
        assertEquals(activity.getString(R.string.unfollow), followBtn.getText().toString());

        followBtn.performClick();
        until(() -> Boolean.FALSE.equals(followsBob()));
        assertFalse(stored(follows).exists());
        assertEquals(activity.getString(R.string.follow), followBtn.getText().toString());
    }
}
