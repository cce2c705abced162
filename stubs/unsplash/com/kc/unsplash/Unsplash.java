// Stand-in for the AndroidUnsplash client (com.kc.unsplash.Unsplash) and the Unsplash API behind
// it: instead of api.unsplash.com it reads a local catalogue, <baseUrl>photos.json (a JSON array of
// photos shaped like the API's), and answers random, search (paged) and download-link requests
// from it. baseUrl is the setting that points it at this machine (a file: or http: URL). Results
// arrive on the main thread, as with the real client.
package com.kc.unsplash;

import android.os.Handler;
import android.os.Looper;

import com.kc.unsplash.models.Download;
import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Unsplash {
    /** Where the catalogue lives; set by the system property unsplash.baseUrl or directly. */
    public static String baseUrl = System.getProperty("unsplash.baseUrl", "http://localhost:8080/unsplash/");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The access key is not needed by the local catalogue. */
    public Unsplash(String clientId) {
    }

    private interface Answer<T> {
        T from(List<Photo> catalogue) throws Exception;
    }

    private interface Result<T> {
        void deliver(T value);
    }

    /** Reads the catalogue off the main thread, then answers on the main thread. */
    private <T> void request(Answer<T> answer, Result<T> onComplete, Result<String> onError) {
        new Thread(() -> {
            try {
                T value = answer.from(readCatalogue());
                mainHandler.post(() -> onComplete.deliver(value));
            } catch (Exception e) {
                mainHandler.post(() -> onError.deliver(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static List<Photo> readCatalogue() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new URL(new URL(baseUrl), "photos.json").openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        JSONArray array = new JSONArray(bytes.toString("UTF-8"));
        List<Photo> photos = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) photos.add(new Photo(array.getJSONObject(i)));
        return photos;
    }

    /** GET /photos/random: count photos picked at random (the filters are not applied here). */
    public void getRandomPhotos(String collections, Boolean featured, String username, String query, Integer width,
                                Integer height, String orientation, Integer count, OnPhotosLoadedListener listener) {
        request(catalogue -> {
            List<Photo> photos = new ArrayList<>(catalogue);
            Collections.shuffle(photos);
            return photos.subList(0, Math.min(count == null ? 1 : count, photos.size()));
        }, listener::onComplete, listener::onError);
    }

    /** GET /search/photos: photos whose description or author contains the query, one page. */
    public void searchPhotos(String query, Integer page, Integer perPage, String orientation, OnSearchCompleteListener listener) {
        request(catalogue -> {
            String q = query.toLowerCase(Locale.ROOT);
            List<Photo> found = new ArrayList<>();
            for (Photo photo : catalogue) {
                String text = photo.getDescription() + " " + photo.getUser().getName() + " " + photo.getUser().getUsername();
                if (text.toLowerCase(Locale.ROOT).contains(q)) found.add(photo);
            }
            int size = perPage == null ? 10 : perPage;
            int from = Math.min(((page == null ? 1 : page) - 1) * size, found.size());
            return new SearchResults(new ArrayList<>(found.subList(from, Math.min(from + size, found.size()))));
        }, listener::onComplete, listener::onError);
    }

    /** GET /photos/:id/download: a known id is answered, an unknown id is an error. */
    public void getPhotoDownloadLink(String id, OnLinkLoadedListener listener) {
        request(catalogue -> {
            for (Photo photo : catalogue) if (photo.getId().equals(id)) return new Download();
            throw new Exception("No photo " + id + " in the catalogue");
        }, listener::onComplete, listener::onError);
    }

    public interface OnPhotosLoadedListener {
        void onComplete(List<Photo> photos);

        void onError(String error);
    }

    public interface OnSearchCompleteListener {
        void onComplete(SearchResults results);

        void onError(String error);
    }

    public interface OnLinkLoadedListener {
        void onComplete(Download downloadLink);

        void onError(String error);
    }
}
