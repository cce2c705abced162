package app.gallery.history;

import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;

import com.app.core.db.GalleryHistoryDao_Impl;
import com.app.core.db.HistoryEntry;

import com.norvero.core.db.GalleryHistoryDB;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import r.w.i;
import r.y.a.f.f;

import u.c.b;
import u.c.k;

/**
 * Stores gallery history and, on load, drops images the app can no longer open or read.
 */
public class GalleryHistoryRepository {
    public Set<String> permittedUris = new HashSet<>();
    public Context context;
    public GalleryHistoryDB historyDb;

    public interface HistoryCallback {
        void onHistory(List<HistoryEntry> list);
    }

    public GalleryHistoryRepository(Context context) {
        this.context = context;
        this.historyDb = (GalleryHistoryDB) q.a.a.a.a.z(context, GalleryHistoryDB.class, "galleryHistory").a();
    }

    /**
     * On any load error the callback still gets an empty list, not null.
     */
    public static void onLoadFailed(HistoryCallback historyCallback, Throwable th) {
        historyCallback.onHistory(Collections.emptyList());
    }

    public void addEntry(final HistoryEntry historyEntry) {
        // Fire-and-forget: nothing reports back to the caller when the insert finishes.
        u.c.a.b(emitter -> insertEntry(historyEntry, emitter)).f(u.c.s.a.b_3).c(u.c.n.a.a.a()).a(new EmptyCompletableObserver());
    }

    /**
     * Emits entries newest first, minus any whose URI no longer resolves or has no persisted read
     * grant.
     */
    public void loadHistory(k emitter) {
        GalleryHistoryDao_Impl dao = (GalleryHistoryDao_Impl) historyDb.getGalleryHistoryDao();
        i query = i.k("SELECT * FROM galleryHistory ORDER BY time DESC", 0);
        dao.database.b();
        Cursor cursor = r.w.m.b.b(dao.database, query, false, null);
        ArrayList<HistoryEntry> entries;
        try {
            int timeIndex = q.a.a.a.a.G(cursor, "time");
            int pathIndex = q.a.a.a.a.G(cursor, "imagePath");
            int widthIndex = q.a.a.a.a.G(cursor, "width");
            int heightIndex = q.a.a.a.a.G(cursor, "height");
            entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryEntry entry = new HistoryEntry();
                entry.time = cursor.getLong(timeIndex);
                entry.imagePath = cursor.getString(pathIndex);
                entry.width = cursor.getInt(widthIndex);
                entry.height = cursor.getInt(heightIndex);
                entries.add(entry);
            }
        } finally {
            // Runs even if a column lookup throws, so the cursor and query are always released.
            cursor.close();
            query.n();
        }
        Iterator<HistoryEntry> iter = entries.iterator();
        // Rebuilt on every load, so a revoked grant takes effect on the next load.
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
            // A null MIME type is taken to mean the URI no longer resolves to content.
            boolean ok = (ctx.getContentResolver().getType(uri) != null ? true : false);
            // The match is by exact string, so the stored path must equal the granted URI's
            // toString form.
            if (!ok || !permittedUris.contains(path)) {
                iter.remove();
            }
        }
        SingleCreate.Emitter createEmitter = (SingleCreate.Emitter) emitter;
        createEmitter.b(entries);
    }

    public void insertEntry(HistoryEntry historyEntry, b emitter) {
        GalleryHistoryDao_Impl dao = (GalleryHistoryDao_Impl) historyDb.getGalleryHistoryDao();
        dao.database.b();
        dao.database.c();
        try {
            r.w.c_2 insertionAdapter = dao.insertionAdapter;
            f statement = insertionAdapter.a();
            try {
                insertionAdapter.d(statement, historyEntry);
                statement.f.executeInsert();
            } catch (Throwable error) {
                // On failure the statement is handed back before the error propagates.
                insertionAdapter.c(statement);
                throw error;
            }
            if (statement == insertionAdapter.c) {
                insertionAdapter.a.set(false);
            }
            dao.database.l();
        } finally {
            // Runs whether or not the insert threw.
            dao.database.g();
        }
    }
}
