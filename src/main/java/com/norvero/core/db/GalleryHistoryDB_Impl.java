/*
 * Implements the gallery history database on top of Room's open-helper machinery. createOpenHelper
 * wires a delegate that creates, drops, validates and opens a single galleryHistory table keyed by
 * imagePath, and hands that delegate to the configured SQLite helper factory. The invalidation
 * tracker watches the same table so observers learn of writes. clearAllTables empties the table
 * inside a transaction and then compacts the file. The DAO is built lazily once per database
 * instance and shared by all callers.
 */
package com.norvero.core.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.shared.core.db.GalleryHistoryDao;
import app.shared.core.db.GalleryHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GalleryHistoryDB_Impl extends GalleryHistoryDB {
  /**
   * Volatile so the unlocked fast-path read in getGalleryHistoryDao sees a DAO that another thread
   * has fully published.
   */
  public volatile GalleryHistoryDao _galleryHistoryDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the table has no FTS shadow tables and no views depend on it, so
    // only galleryHistory itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "galleryHistory");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _a) {
    // Schema version 1; the two trailing hash strings let Room detect, when opening, a stored
    // schema that differs from this one.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(_a, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // imagePath is the primary key, so a second row for the same path conflicts instead of
        // adding a duplicate; all four columns reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `galleryHistory` (`time` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`imagePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper compares on later opens; INSERT OR
        // REPLACE keeps exactly one such row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a0e3a1c39fdca3492a251a26fc894ce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `galleryHistory`");
        // Callbacks hear of the destructive migration only after the table is dropped, so they
        // observe the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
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
        // mDatabase is assigned before the invalidation tracker is initialised and before
        // callbacks run, so both can already use the open database.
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
        // Removes any FTS sync triggers before migration steps run, so they cannot fire while
        // tables are altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGalleryHistory = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, affinity, not-null flag and primary-key position; only
        // imagePath has position 1, matching the CREATE TABLE statement.
        _columnsGalleryHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 1, null, 1));
        _columnsGalleryHistory.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalleryHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalleryHistory = new TableInfo("galleryHistory", _columnsGalleryHistory, _foreignKeysGalleryHistory, _indicesGalleryHistory);
        // Reads the table as it actually exists in the file, for comparison with the expected
        // description built above.
        final TableInfo _existingGalleryHistory = TableInfo.read(_db, "galleryHistory");
        // Any difference, such as a changed column type or a missing column, yields an invalid
        // result carrying both descriptions, which Room reports as an error on open.
        if (! _infoGalleryHistory.equals(_existingGalleryHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "galleryHistory(com.norvero.core.db.GalleryHistoryItem).\n"
                  + " Expected:\n" + _infoGalleryHistory + "\n"
                  + " Found:\n" + _existingGalleryHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a0e3a1c39fdca3492a251a26fc894ce", "1f4ca4049de45a47596c68f4cb8ea1ad");
    final Context _context = _a.context;
    final String _name = _a.name;
    // A null context is rejected here because the SQLite open-helper configuration builder needs
    // one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The Room delegate becomes the SQLite callback, so create, open and upgrade events from the
    // platform helper flow into the methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    return _a.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so a call from the main thread fails at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `galleryHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back into the main
      // file so VACUUM can shrink it; the cursor is closed immediately because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GalleryHistoryDao getGalleryHistoryDao() {
    // Double-checked locking: the common path returns without locking, and the second null check
    // inside the lock stops two threads from each creating a DAO.
    if (_galleryHistoryDao != null) {
      return _galleryHistoryDao;
    } else {
      synchronized(this) {
        if(_galleryHistoryDao == null) {
          _galleryHistoryDao = new GalleryHistoryDao_Impl(this);
        }
        return _galleryHistoryDao;
      }
    }
  }
}
