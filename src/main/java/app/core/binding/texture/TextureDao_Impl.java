/*
 * Implements the texture DAO over a RoomDatabase by binding TextureInfo fields to SQL parameters
 * and reading cursor columns back into TextureInfo objects. Insert and update share bindColumns
 * for the eight columns, and the update binds the id once more as the ninth parameter for its
 * WHERE clause. Both writes run inside a transaction that is committed only when the adapter call
 * returns normally. getAll frees its cursor and query in a finally block.
 */
package app.core.binding.texture;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.featured.texture.TextureInfo;

import java.util.ArrayList;
import java.util.List;

public final class TextureDao_Impl implements FeaturedTextureDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TextureInfo> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<TextureInfo> updateAdapter;

    public TextureDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TextureInfo>(database) {
            @Override
            public String createQuery() {
                // OR ABORT: a row that breaks a table constraint aborts the statement with an
                // error, and because insertAll never marks its transaction successful in that
                // case, the whole batch rolls back.
                return "INSERT OR ABORT INTO `featuredTextures` (`featuredTextureType`,`packName`,`imagePath`,`globalPathToImage`,`globalPathToThumb`,`imageWidth`,`imageHeight`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextureInfo value) {
                bindColumns(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TextureInfo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `featuredTextures` SET `featuredTextureType` = ?,`packName` = ?,`imagePath` = ?,`globalPathToImage` = ?,`globalPathToThumb` = ?,`imageWidth` = ?,`imageHeight` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextureInfo value) {
                bindColumns(stmt, value);
                // Parameter 9 is the WHERE id; it is the same value SET writes at 8, so the row is
                // found and rewritten under an unchanged id.
                bindString(stmt, 9, value.id);
            }
        };
    }

    /**
     * Parameters 1 to 8 follow the column order both queries list, so changing either column list
     * means changing these indexes. For example, packName goes to 2, matching `packName` second in
     * the INSERT.
     */
    static void bindColumns(SupportSQLiteStatement stmt, TextureInfo value) {
        stmt.bindLong(1, value.typeIndex);
        bindString(stmt, 2, value.packName);
        bindString(stmt, 3, value.localPath);
        bindString(stmt, 4, value.globalPath);
        bindString(stmt, 5, value.globalThumb);
        stmt.bindLong(6, value.widthPx);
        stmt.bindLong(7, value.heightPx);
        bindString(stmt, 8, value.id);
    }

    /**
     * A null field is bound as SQL NULL through bindNull rather than passed to bindString.
     */
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertAll(List<TextureInfo> textures) {
        // All entries go in one transaction.
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally; if any row
        // throws, endTransaction in finally rolls back every row of the batch.
        database.beginTransaction();
        try {
            insertionAdapter.insert(textures);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(TextureInfo texture) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity; an id that matches no row changes
            // nothing and raises no SQL error.
            updateAdapter.handle(texture);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TextureInfo> getAll() {
        // Rows come in descending remote path order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM featuredTextures ORDER BY globalPathToImage DESC", 0);
        database.assertNotSuspendingTransaction();
        // The cursor is read directly rather than copied, so it must stay open until the loop
        // ends; the finally block closes it.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a column missing from
            // the result throws here instead of yielding misread data.
            int typeIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "featuredTextureType");
            int packNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packName");
            int imagePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int globalPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "globalPathToImage");
            int globalThumbColumn = CursorUtil.getColumnIndexOrThrow(cursor, "globalPathToThumb");
            int widthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidth");
            int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageHeight");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            List<TextureInfo> storedTextures;
            storedTextures = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String packName = cursor.getString(packNameColumn);
                String imagePath = cursor.getString(imagePathColumn);
                // The imagePath column holds what bindColumns wrote from localPath. Only it and
                // packName pass through the constructor; the other columns are assigned field by
                // field below.
                TextureInfo storedTexture = new TextureInfo(imagePath, packName);
                storedTexture.typeIndex = cursor.getInt(typeIndexColumn);
                storedTexture.globalPath = cursor.getString(globalPathColumn);
                storedTexture.globalThumb = cursor.getString(globalThumbColumn);
                storedTexture.widthPx = cursor.getInt(widthColumn);
                storedTexture.heightPx = cursor.getInt(heightColumn);
                storedTexture.id = cursor.getString(idColumn);
                storedTextures.add(storedTexture);
            }
            return storedTextures;
        } finally {
            // The cursor and the query are released even if reading a row fails.
            cursor.close();
            query.release();
        }
    }
}
