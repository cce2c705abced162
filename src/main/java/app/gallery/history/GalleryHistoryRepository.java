/*
 * Stores gallery history entries in a Room database and reads them back, keeping only entries
 * whose images still resolve and are still readable. addEntry wraps insertEntry in a Completable
 * that runs on the io scheduler, so the DAO insert happens off the main thread. loadHistory is
 * written as the body of a Single: it reads every row, rebuilds permittedUris from the content
 * resolver's persisted read grants, filters the list in place and emits it through the given
 * emitter. permittedUris is instance state that each load rebuilds.
 */
package app.gallery.history;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import androidx.room.Room;

import com.app.core.db.HistoryEntry;

import com.norvero.core.db.GalleryHistoryDB;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GalleryHistoryRepository {
    /**
     * Holds the URI strings of persisted grants that include read access, as of the most recent
     * loadHistory call.
     */
    public Set<String> permittedUris = new HashSet<>();
    public Context context;
    public GalleryHistoryDB historyDb;

    public interface HistoryCallback {
        void onHistory(List<HistoryEntry> list);
    }

    public GalleryHistoryRepository(Context context) {
        this.context = context;
        // Room opens a database named galleryHistory and, unless configured otherwise, rejects
        // queries on the main thread, which is why inserts go through Schedulers.io().
        this.historyDb = Room.databaseBuilder(context, GalleryHistoryDB.class, "galleryHistory").build();
    }

    /**
     * Error path for a history load: the throwable is ignored and the callback receives an empty
     * list, so the caller sees no history instead of an error.
     */
    public static void onLoadFailed(HistoryCallback historyCallback, Throwable th) {
        historyCallback.onHistory(Collections.emptyList());
    }

    public void addEntry(final HistoryEntry historyEntry) {
        // Subscribing with an EmptyCompletableObserver starts the insert without acting on its
        // completion.
        Completable.create(emitter -> insertEntry(historyEntry, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyCompletableObserver());
    }

    public void loadHistory(SingleEmitter<List<HistoryEntry>> emitter) {
        List<HistoryEntry> entries = historyDb.getGalleryHistoryDao().getAll();
        Iterator<HistoryEntry> iter = entries.iterator();
        // Cleared before refilling, so a grant released since the previous load no longer counts.
        permittedUris.clear();
        for (UriPermission uriPermission : this.context.getContentResolver().getPersistedUriPermissions()) {
            if (uriPermission.isReadPermission()) {
                permittedUris.add(uriPermission.getUri().toString());
            }
        }
        // keep only entries that still resolve and are still readable
        while (iter.hasNext()) {
            String path = iter.next().imagePath;
            Context ctx = this.context;
            Uri uri = Uri.parse(path);
            // getType returns null when no provider resolves the URI, for example after the image
            // was deleted, and the entry is then dropped.
            boolean ok = (ctx.getContentResolver().getType(uri) != null ? true : false);
            // Matching is by exact string, so an entry stays only if its stored path equals a
            // granted URI's toString() character for character.
            if (!ok || !permittedUris.contains(path)) {
                iter.remove();
            }
        }
        emitter.onSuccess(entries);
    }

    public void insertEntry(HistoryEntry historyEntry, CompletableEmitter emitter) {
        historyDb.getGalleryHistoryDao().insert(historyEntry);
        emitter.onComplete();
    }
}
