/*
 * Room database implementation for featured textures at schema version 2. createOpenHelper
 * supplies lifecycle callbacks that create the featuredTextures table and Room's master table,
 * drop the featuredTextures table during destructive migration, and check the live schema against
 * the expected one. Each lifecycle event is then forwarded to any registered callbacks. The
 * invalidation tracker watches only featuredTextures, clearAllTables empties that table, and the
 * DAO is created lazily with double-checked locking.
 */
package com.norvero.abstracta.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.binding.texture.FeaturedTextureDao;
import app.core.binding.texture.TextureDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FeaturedTexturesDB_Impl extends FeaturedTexturesDB {
    /**
     * Volatile so the unsynchronized first read in featuredTextureDao sees a fully built DAO
     * published by another thread.
     */
    public volatile FeaturedTextureDao featuredTextureDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The argument 2 is the schema version; a stored database at another version goes through
        // migration.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the only primary key and must be non-null text; the two dimension columns
                // and the type are non-null integers, while path and pack columns may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `featuredTextures` (`featuredTextureType` INTEGER NOT NULL, `packName` TEXT, `imagePath` TEXT, `globalPathToImage` TEXT, `globalPathToThumb` TEXT, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this identity hash from master row 42 on open to detect whether the
                // stored schema matches this code.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f623e7da18681a8b6bc0d3af67d155f5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `featuredTextures`");
                if (mCallbacks != null) {
                    // registered callbacks must not be null
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is initialised, and both
                // happen before user callbacks run, so those callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are dropped before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFeaturedTextures = new HashMap<String, TableInfo.Column>(8);
                _columnsFeaturedTextures.put("featuredTextureType", new TableInfo.Column("featuredTextureType", "INTEGER", true, 0, null, 1));
                _columnsFeaturedTextures.put("packName", new TableInfo.Column("packName", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("globalPathToImage", new TableInfo.Column("globalPathToImage", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("globalPathToThumb", new TableInfo.Column("globalPathToThumb", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1));
                _columnsFeaturedTextures.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1));
                // The 1 in the key-position argument marks id as the first, and only, primary key
                // column; the other columns pass 0.
                _columnsFeaturedTextures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedTextures = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeaturedTextures = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeaturedTextures = new TableInfo("featuredTextures", _columnsFeaturedTextures, _foreignKeysFeaturedTextures, _indicesFeaturedTextures);
                final TableInfo _existingFeaturedTextures = TableInfo.read(_db, "featuredTextures");
                if (!_infoFeaturedTextures.equals(_existingFeaturedTextures)) {
                    return new RoomOpenHelper.ValidationResult(false, "featuredTextures(com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTexture).\n"
                            + " Expected:\n" + _infoFeaturedTextures + "\n"
                            + " Found:\n" + _existingFeaturedTextures);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f623e7da18681a8b6bc0d3af67d155f5", "11d7499775f03b932bc57814bf769d02");
        final Context _context = config.context;
        final String _name = config.name;
        // A configuration without a context cannot build the SQLite helper, so it fails here
        // before the factory is called.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views, so only the one real table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "featuredTextures");
    }

    @Override
    public void clearAllTables() {
        // Blocks being called on the main thread, since the delete, checkpoint and vacuum all do
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `featuredTextures`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed; the WAL checkpoint and VACUUM reclaim file space,
            // but VACUUM is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FeaturedTextureDao featuredTextureDao() {
        // Fast path without the lock; the second null check inside the lock stops two threads from
        // each building a DAO.
        if (featuredTextureDao != null) {
            return featuredTextureDao;
        } else {
            synchronized(this) {
                if(featuredTextureDao == null) {
                    featuredTextureDao = new TextureDao_Impl(this);
                }
                return featuredTextureDao;
            }
        }
    }
}
