/*
 * Implements GalleryHistoryDao over a RoomDatabase. insert writes one HistoryEntry through a
 * cached INSERT OR REPLACE statement inside a transaction. getAll reads every galleryHistory row,
 * newest time first, into new HistoryEntry objects. Both methods first assert that no suspending
 * transaction is open, and both run synchronously on the calling thread.
 */
package app.shared.core.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.core.db.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

public final class GalleryHistoryDao_Impl implements GalleryHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoryEntry> insertionAdapter;

    public GalleryHistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        // The adapter compiles the statement once and calls bind for each entry; placeholders are
        // numbered from 1 in the column order of createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<HistoryEntry>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `galleryHistory` (`time`,`imagePath`,`width`,`height`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
                stmt.bindLong(1, value.time);
                // A null imagePath is bound as SQL NULL rather than passed to bindString.
                if (value.imagePath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imagePath);
                }
                stmt.bindLong(3, value.width);
                stmt.bindLong(4, value.height);
            }
        };
    }

    @Override
    public void insert(HistoryEntry entry) {
        // Throws when called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entry);
            // Marks the transaction for commit; if insert throws, this is skipped and
            // endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw.
            database.endTransaction();
        }
    }

    @Override
    public List<HistoryEntry> getAll() {
        // Takes a pooled statement with 0 bind arguments, which the finally block must release.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM galleryHistory ORDER BY time DESC", 0);
        database.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException.
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            ArrayList<HistoryEntry> entries;
            // Sized to the row count; an empty table gives an empty list, never null.
            entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryEntry entry = new HistoryEntry();
                entry.time = cursor.getLong(timeIndex);
                entry.imagePath = cursor.getString(pathIndex);
                entry.width = cursor.getInt(widthIndex);
                entry.height = cursor.getInt(heightIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            // Runs even if a column lookup throws, so the cursor and query are always released.
            cursor.close();
            query.release();
        }
    }
}
