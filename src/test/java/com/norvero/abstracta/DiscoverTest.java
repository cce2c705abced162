/*
 * Robolectric tests of the discover screen, driven through the EditorTest rule, which starts the
 * app and closes it for each test. Helpers write works to the Firestore "discover" collection with
 * a media file in Storage, open the screen from the pause menu, and wait for loading to end. The
 * tests then read the adapters' items, click rows, labels and the description's link, and compare
 * each started intent as an "action data" string. They cover the feed and its filters, the offline
 * panel and retry, an empty feed, and app names kept across a restart.
 */
package com.norvero.abstracta;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norvero.abstracta.ui.fragments.discover.DiscoverFragment;
import com.norvero.abstracta.ui.fragments.pause.PauseFragment;

import app.discover.feed.DiscoverMediaHolder;
import app.discover.text.TextItem;
import app.discover.text.TextItemAdapter;
import app.resources2.model.DiscoverItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The discover screen, opened from the editor's pause menu. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * Supplies the activity controller, clicks, back presses and the started-intent readout that
     * every test here uses, and closes the activity after each test.
     */
    @Rule
    public final EditorTest editor = new EditorTest();
    /**
     * The default Firestore instance; each test writes its "discover" and "apps" documents here
     * before the screen is opened.
     */
    final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** From the start menu's edit, back to the pause menu, then its discover item, once the feed has loaded. */
    DiscoverFragment openDiscover() throws Exception {
        PauseFragment pause = editor.openPauseMenu();
        editor.click(pause.binding.pauseMenuItems.discoverButton);
        DiscoverFragment discover = (DiscoverFragment) editor.shown(R.id.fragmentContainer0);
        // Polls until the loading indicator is gone, so the adapters hold what was loaded; the
        // offline test relies on it going away even when nothing loads.
        SocialTest.until(() -> discover.binding.contentLoading.getVisibility() == View.GONE);
        return discover;
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's item list rather than the bound rows, so entries that are not laid
        // out still count.
        for (Object item : ((TextItemAdapter) list.getAdapter()).items) names.add(((TextItem) item).name);
        return names;
    }

    static List<String> authors(DiscoverFragment discover) {
        List<String> authors = new ArrayList<>();
        for (Object item : discover.appAdapter.items) authors.add(((DiscoverItem) item).author);
        // Sorted so the check does not depend on the order in which the works come back; three
        // works by two authors give a list with one name twice.
        authors.sort(String::compareTo);
        return authors;
    }

    void tap(RecyclerView list, int position) {
        // Clicks the row's text view; the row must be bound at that position, or
        // findViewHolderForAdapterPosition returns null.
        editor.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text));
    }

    /** Taps the description's link as a reader would, through its clickable span. */
    void tapTheLink(DiscoverFragment discover) {
        TextView description = discover.binding.description;
        Spanned text = (Spanned) description.getText();
        // Exactly one clickable span is expected; calling its onClick starts the intent that
        // editor.nextIntent then reads.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(description);
    }

    /** A work as the feed reads it: its entry in the "discover" collection, its media file in Storage. */
    void work(String id, String app, String author, String file, Object ar) {
        // The bytes are always an 8 by 8 PNG, whatever the file name says; the first test expects
        // the work named .mp4 to appear in the video view.
        StorageReference media = FirebaseStorage.getInstance().getReference("discover/" + file);
        media.putBytes(EditorTest.png(8, 8));
        // The content field holds the file's download URL, read at once from the task's result;
        // "ar" is given as a double, a string and an int across the tests, and each is expected to
        // load.
        db.collection("discover").document(id).set(Map.of("app", app, "author", author,
                "content", media.getDownloadUrl().getResult().toString(), "ar", ar));
    }

    DiscoverMediaHolder holderOf(DiscoverFragment discover, String id) {
        RecyclerView list = discover.binding.contentList;
        // Only positions that have a bound holder can be searched, because an unbound position
        // makes findViewHolderForAdapterPosition return null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            DiscoverMediaHolder holder = (DiscoverMediaHolder) list.findViewHolderForAdapterPosition(i);
            if (holder.item.id.equals(id)) return holder;
        }
        // No bound holder carries the id; the failure message is that id.
        throw new AssertionError(id);
    }

    @Test
    public void theFeedShowsTheStoredWorksAndItsFiltersNarrowThem() throws Exception {
        // Three works by two authors on two apps; the first author's single work is an image, the
        // other author has a video and a second image.
        work("w1", "Sample Sketchpad", "ann", "w1.png", 1.0);
        work("w2", "Fresh App", "bob", "w2.mp4", "0.5");
        work("w3", "Sample Sketchpad", "bob", "w3.png", 2);
        // This "apps" document is the only source of the second app's package name.
        db.collection("apps").document("a1").set(Map.of("name", "Fresh App", "packageName", "com.example.fresh"));
        DiscoverFragment discover = openDiscover();
        // Both works by the second author are listed, so the feed keeps duplicate authors.
        assertEquals(List.of("ann", "bob", "bob"), authors(discover));
        DiscoverMediaHolder image = holderOf(discover, "w1"), video = holderOf(discover, "w2");
        // Waits for the image holder's picture to finish loading before its visibility is checked.
        SocialTest.until(() -> image.imageLoaded);
        assertEquals(View.VISIBLE, image.imageView.getVisibility());
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        assertEquals(View.GONE, video.imageView.getVisibility());
        editor.click(image.appLabel); // its app's store page, known from the default app list
        assertEquals("android.intent.action.VIEW market://details?id=com.example.sketchpad", editor.nextIntent());
        editor.click(video.appLabel); // known from the "apps" collection
        assertEquals("android.intent.action.VIEW market://details?id=com.example.fresh", editor.nextIntent());
        editor.click(image.authorLabel);
        assertEquals("android.intent.action.VIEW https://instagram.com/ann", editor.nextIntent());
        // Each filter list has one entry per distinct value, so three works give two app names and
        // two authors; the apps list begins with "All".
        assertEquals(List.of("All", "Fresh App", "Sample Sketchpad"), names(discover.binding.appsList));
        assertEquals(List.of("@bob", "@ann"), names(discover.binding.usersList));
        // With no filter chosen, the description shows the general text.
        assertEquals("Example Apps", discover.binding.description.getText().toString());

        // Position 0 is "All", so position 1 is the first app name in the list.
        tap(discover.binding.appsList, 1); // Fresh App
        assertEquals(List.of("bob"), authors(discover));
        assertEquals(View.GONE, holderOf(discover, "w2").appLabel.getVisibility()); // one app: no app names
        assertEquals("Fresh App", discover.binding.description.getText().toString());
        tapTheLink(discover);
        // With an app filter set, the description's link leads to that app's store page.
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.fresh", editor.nextIntent());

        // A user filter replaces the app filter: this author's only work is on the other app, yet
        // it is listed.
        tap(discover.binding.usersList, 1); // @ann
        assertEquals(List.of("ann"), authors(discover));
        // The app label returns once the app filter is cleared, even though only one work is
        // listed.
        assertEquals(View.VISIBLE, holderOf(discover, "w1").appLabel.getVisibility());
        // The general description also returns when the app filter is cleared.
        assertEquals("Example Apps", discover.binding.description.getText().toString());

        editor.back(); // back to the pause menu
        PauseFragment pause = (PauseFragment) editor.shown(R.id.fragmentContainer0);
        // The stored works are deleted first, so anything listed after reopening can only come
        // from the earlier load.
        for (String id : List.of("w1", "w2", "w3")) db.collection("discover").document(id).delete();
        editor.click(pause.binding.pauseMenuItems.discoverButton); // opened again: the works loaded before
        discover = (DiscoverFragment) editor.shown(R.id.fragmentContainer0);
        assertEquals(List.of("ann", "bob", "bob"), authors(discover));
        // The screen's own back button leads to the same pause menu as the device's back.
        editor.click(discover.binding.backButton);
        assertTrue(editor.shown(R.id.fragmentContainer0) instanceof PauseFragment);
    }

    @Test
    public void offlineTheScreenAsksToCheckTheConnectionAndRetryShowsTheWorks() throws Exception {
        work("w1", "Sample Sketchpad", "ann", "w1.png", 1);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is saved so the retry step can put the connection back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // A null active network is how the screen sees being offline.
        network.setActiveNetworkInfo(null);
        DiscoverFragment discover = openDiscover();
        assertEquals(View.VISIBLE, discover.binding.connectionPanel.getVisibility());
        // No adapter is made while offline, because the feed is never loaded.
        assertNull(discover.appAdapter);
        network.setActiveNetworkInfo(online);
        // Retry with the network restored hides the panel and loads the feed.
        editor.click(discover.binding.retryButton);
        assertEquals(View.GONE, discover.binding.connectionPanel.getVisibility());
        assertEquals(List.of("ann"), authors(discover));
    }

    @Test
    public void withNothingStoredTheFeedIsEmptyAndTheLinkLeadsToTheDeveloperPage() throws Exception {
        DiscoverFragment discover = openDiscover();
        // With nothing stored the adapter still exists, holds zero items, and the connection panel
        // stays hidden.
        assertEquals(0, discover.appAdapter.getItemCount());
        assertEquals(List.of("All"), names(discover.binding.appsList));
        assertEquals(List.of(), names(discover.binding.usersList));
        assertEquals(View.GONE, discover.binding.connectionPanel.getVisibility());
        tapTheLink(discover);
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/dev?id=DEVELOPER_ID", editor.nextIntent());
    }

    /** The app names file keeps the default list and adds the apps the "apps" collection named. */
    @Test
    public void theNextStartKnowsTheAppsFoundBeforeAndTheDefaultList() throws Exception {
        // One work's app is known only from the "apps" document, the other only from the default
        // list.
        work("w1", "Fresh App", "ann", "w1.png", 1);
        work("w2", "Sample Sketchpad", "bob", "w2.png", 1);
        db.collection("apps").document("a1").set(Map.of("name", "Fresh App", "packageName", "com.example.fresh"));
        openDiscover();
        // Finishing and closing the activity makes openDiscover build a new one, which reads its
        // app names afresh.
        editor.controller.get().finish(); // the app is left
        editor.close();
        // Once the document is deleted, the package of the first work's app can only come from the
        // saved file.
        db.collection("apps").document("a1").delete();
        DiscoverFragment discover = openDiscover(); // a new editor, whose apps come from the file
        editor.click(holderOf(discover, "w1").appLabel);
        assertEquals("android.intent.action.VIEW market://details?id=com.example.fresh", editor.nextIntent());
        editor.click(holderOf(discover, "w2").appLabel);
        assertEquals("android.intent.action.VIEW market://details?id=com.example.sketchpad", editor.nextIntent());
    }
}
