/*
 * Drives the image-source screen through the EditorTest rule against a local HTTP server that
 * serves an Unsplash-shaped JSON catalogue and its PNGs. freshStart builds and starts that server
 * before each test and points Unsplash.baseUrl at it, and close stops it afterwards. The helpers
 * open a tab, find its page fragment, register a picker activity, write picture files and tap the
 * add item. Each one waits by polling SocialTest.until on the condition it needs and then idling,
 * so that holders are laid out before they are looked up. The serverFails flag turns every
 * response into a 500, which drives the no-connection case.
 */
package com.norvero.abstracta;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.app.core.layers.LayerBase;
import com.kc.unsplash.Unsplash;
import com.norvero.abstracta.ui.fragments.openImage.ImageSource;
import com.norvero.abstracta.ui.fragments.openImage.OpenImageFragment;
import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;
import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;
import com.sun.net.httpserver.HttpServer;
import app.ui.gallery.holder.ImageViewHolder;
import app.ui.gallery.item.GalleryAdapter;
import app.ui.gallery.item.ImageItem;
import app.ui.imagesource.unsplash.UnsplashPhoto;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The image sources' gallery tab (the system picker and the history) and Unsplash page, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ImageSourcesTest {

    /**
     * Supplies the activity controller, the host fragment and the click and back helpers that
     * every test here goes through.
     */
    @Rule
    public final EditorTest editor = new EditorTest();
    /**
     * A new server on a new port for each test; it stays null if creation fails, which close
     * checks.
     */
    HttpServer server;
    /**
     * Volatile because the server's handler reads it on the server's own thread while the test
     * thread sets it.
     */
    volatile boolean serverFails;

    /**
     * The Unsplash catalogue on this machine (127.0.0.1), where the unsplash.baseUrl setting points:
     * 40 photos, p0 to p34 of a forest and p35 to p39 of the sea, each of width 10 + its number.
     */
    @Before
    public void freshStart() throws Exception {
        // Port 0 lets the system choose a free port, which is read back on the next line so that
        // every URL in the catalogue points at this server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        StringBuilder catalogue = new StringBuilder("[");
        Map<String, byte[]> files = new HashMap<>();
        // Example: i = 3 gives id "p3", width 13, description "forest 3", and thumb and regular
        // URLs that are both base + "p3.png"; i = 36 gives "sea 36". A comma goes before every
        // element except the first.
        for (int i = 0; i < 40; i++) {
            files.put("/p" + i + ".png", EditorTest.png(10 + i, 10));
            catalogue.append(i == 0 ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"width\":").append(10 + i)
                    .append(",\"height\":10,\"description\":\"").append(i < 35 ? "forest " : "sea ").append(i)
                    .append("\",\"urls\":{\"thumb\":\"").append(base).append("p").append(i).append(".png\",\"regular\":\"")
                    .append(base).append("p").append(i).append(".png\"},\"user\":{\"name\":\"Ann\",\"username\":\"ann\"}}");
        }
        // Keys carry a leading slash because the handler looks files up by the request path, such
        // as "/photos.json".
        files.put("/photos.json", catalogue.append("]").toString().getBytes(StandardCharsets.UTF_8));
        server.createContext("/", exchange -> {
            // An unknown path, or serverFails being set, gives a null body, which is answered with
            // 500 and length -1, meaning no body.
            byte[] body = serverFails ? null : files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            // Closing the exchange ends the response, so the client's read can finish.
            exchange.close();
        });
        server.start();
        // The field is static, so it must be set before the app's Unsplash page makes its first
        // request, and it stays set for the rest of the test.
        Unsplash.baseUrl = base;
    }

    @After
    public void close() {
        // stop(0) returns at once, without waiting for exchanges still in progress.
        if (server != null) server.stop(0);
    }

    /**
     * Taps the button whose id the ImageSource constant carries, then checks that the pager sits
     * at that constant's ordinal, so the enum's order must match the pager's page order.
     */
    OpenImageFragment openTab(ImageSource source) {
        OpenImageFragment sources = editor.openImageSources();
        editor.click(sources.requireView().findViewById(source.viewId));
        assertEquals(source.ordinal(), sources.binding.contentPager.getCurrentItem());
        return sources;
    }

    <T> T page(OpenImageFragment sources, Class<T> type) {
        // Returns the first child fragment of the requested type, or null if that page does not
        // exist yet; callers dereference the result directly.
        for (Object f : sources.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The system's image picker, which answers ACTION_PICK for images. */
    void anImagePicker() {
        ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_PICK, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, filter);
    }

    /** An image as the system picker hands it out: a content URI with a read grant. */
    static Uri aPictureFile(String name, int width, int height) throws Exception {
        // The file goes under files/temp so that the app's FileProvider can hand out a content URI
        // for it; the folder is created first because Files.write creates none.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), EditorTest.png(width, height));
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.norvero.abstracta.fileprovider", file);
    }

    /** From the layer list's add button, the gallery tab once it lists this many items. */
    RecyclerView galleryListing(OpenImageFragment sources, int count) throws Exception {
        // The test waits for the exact count because the history fills in after the adapter
        // appears; the extra 300 ms lets the RecyclerView lay out holders.
        editor.click(sources.requireView().findViewById(R.id.galleryBtn));
        RecyclerView list = page(sources, GalleryFragment.class).binding.recyclerView;
        SocialTest.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        EditorTest.idle(300);
        return list;
    }

    /** The add item opens the system picker, which answers with this result. */
    void pickThroughTheAddItem(RecyclerView gallery, int result, Uri picked) {
        // Position 0 is the add item, which is the only item while the history is empty (count 1
        // in the gallery test).
        editor.click(gallery.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity activity = shadowOf(editor.controller.get());
        // The pending request's intent is passed back unchanged, so the activity can match the
        // result to the request it made.
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // A null URI sends no data intent, as a cancelled picker does; otherwise the grant flags
        // are the ones the system picker attaches.
        activity.receiveResult(request.intent, result, picked == null ? null : new Intent().setData(picked)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        EditorTest.idle(300);
    }

    @Test
    public void theGalleryTabPicksImagesThroughTheSystemPickerIntoLayersAndListsThemNewestFirstInTheHistory() throws Exception {
        // The picker must be registered before the first tap. The two pictures differ in size
        // (18x12 and 7x5), so each layer can be traced back to its pick.
        anImagePicker();
        Uri older = aPictureFile("older.png", 18, 12), newer = aPictureFile("newer.png", 7, 5);
        OpenImageFragment sources = openTab(ImageSource.GALLERY);
        RecyclerView gallery = galleryListing(sources, 1); // the add item alone
        pickThroughTheAddItem(gallery, Activity.RESULT_CANCELED, null); // a cancelled pick changes nothing
        // After the cancel, the sources screen is still the one shown in fragmentContainer0 and
        // the document has no layer.
        assertSame(sources, editor.shown(R.id.fragmentContainer0));
        assertTrue(editor.host.mainHandler.documentState.layers.isEmpty());
        pickThroughTheAddItem(gallery, Activity.RESULT_OK, older);
        LayerBase layer = editor.firstLayerAfterTheSourcesClose();
        assertEquals(18, layer.width);
        assertEquals(12, layer.height);
        // Reopened from the layer list, the listing has 2 items: the add item and the older pick.
        pickThroughTheAddItem(galleryListing(editor.addAnImage(false), 2), Activity.RESULT_OK, newer);
        SocialTest.until(() -> editor.host.mainHandler.documentState.layers.size() == 2);
        assertEquals(7, editor.host.mainHandler.documentState.layers.get(1).width);

        // The history lists both after the add item, newest first; a tapped one becomes a layer.
        gallery = galleryListing(editor.addAnImage(false), 3);
        // With 3 items, index 0 is the add item, 1 the newer pick and 2 the older one; tapping
        // position 2 adds a third layer 18 wide, which is the older image.
        List<?> items = ((GalleryAdapter) gallery.getAdapter()).items;
        assertEquals(newer.toString(), ((ImageItem) items.get(1)).image.imagePath);
        assertEquals(older.toString(), ((ImageItem) items.get(2)).image.imagePath);
        editor.click(((ImageViewHolder) gallery.findViewHolderForAdapterPosition(2)).binding.image);
        SocialTest.until(() -> editor.host.mainHandler.documentState.layers.size() == 3);
        assertEquals(18, editor.host.mainHandler.documentState.layers.get(2).width);
    }

    UnsplashFragment unsplashPage() throws Exception {
        UnsplashFragment page = page(openTab(ImageSource.UNSPLASH), UnsplashFragment.class);
        // The page is ready once its adapter exists and the loading bar is gone.
        SocialTest.until(() -> page.adapter != null && page.binding.loadingBarLayout.getVisibility() == View.GONE);
        EditorTest.idle(300);
        return page;
    }

    void search(UnsplashFragment page, String query) throws Exception {
        page.binding.searchField.setText(query);
        // The search runs on an Enter key-down on the field; the wait then polls the presenter's
        // loading flag until it clears.
        page.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SocialTest.until(() -> !page.presenter.isLoading.get());
        EditorTest.idle(300);
    }

    @Test
    public void theUnsplashPageListsPhotosSearchesPagesOnAsTheListScrollsAndAPickedPhotoBecomesALayer() throws Exception {
        UnsplashFragment page = unsplashPage();
        // The first page holds 30 of the catalogue's 40 photos.
        assertEquals(30, page.adapter.items.size());
        // A photo's author is credited once its image has loaded from the catalogue's address.
        app.ui.imagesource.unsplash.ImageViewHolder first =
                (app.ui.imagesource.unsplash.ImageViewHolder) page.binding.imagesRV.findViewHolderForAdapterPosition(0);
        // The credits show only once the thumb has loaded from the local server, so this polls.
        SocialTest.until(() -> first.binding.creditsContainer.getVisibility() == View.VISIBLE);
        assertEquals("Ann", first.binding.credits.getText().toString());
        search(page, "forest");
        assertEquals(30, page.adapter.items.size());
        assertEquals(1, page.presenter.searchState.page);
        // A long scroll loads page 2, which adds the last 5 forest photos: 35 in all, p0 to p34,
        // and none of the 5 sea photos.
        page.binding.imagesRV.scrollBy(0, 10000);
        SocialTest.until(() -> page.adapter.items.size() == 35);
        assertEquals(2, page.presenter.searchState.page);
        for (Object photo : page.adapter.items) assertTrue(((UnsplashPhoto) photo).description.startsWith("forest"));
        UnsplashPhoto picked = (UnsplashPhoto) page.adapter.items.get(0);
        page.binding.imagesRV.scrollToPosition(0);
        EditorTest.idle(300);
        editor.click(((app.ui.imagesource.unsplash.ImageViewHolder) page.binding.imagesRV.findViewHolderForAdapterPosition(0)).binding.image);
        LayerBase layer = editor.firstLayerAfterTheSourcesClose();
        // The layer is as wide as the picked photo (10 + its number) and 10 high, like every PNG
        // in the catalogue.
        assertEquals(picked.width, layer.width);
        assertEquals(10, layer.height);
    }

    @Test
    public void anEmptyQueryKeepsTheListAQueryWithoutPhotosSaysSoAndAFailedRequestShowsTheNoConnectionMessage() throws Exception {
        UnsplashFragment page = unsplashPage();
        // The list is copied so it can be compared after the empty query.
        List<Object> shown = new ArrayList<>(page.adapter.items);
        search(page, "");
        assertEquals(shown, page.adapter.items);
        assertEquals(View.GONE, page.binding.noResultMsg.getVisibility());
        // No description in the catalogue contains "desert", so the list empties and only the
        // no-result message shows.
        search(page, "desert");
        assertTrue(page.adapter.items.isEmpty());
        assertEquals(View.VISIBLE, page.binding.noResultMsg.getVisibility());
        assertEquals(View.GONE, page.binding.noConnectionMsg.getVisibility());
        // Every request now answers 500, so the "sea" search ends with the no-connection message
        // and a hidden loading bar.
        serverFails = true;
        search(page, "sea");
        assertEquals(View.VISIBLE, page.binding.noConnectionMsg.getVisibility());
        assertEquals(View.GONE, page.binding.loadingBarLayout.getVisibility());
    }
}
