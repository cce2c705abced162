package com.norvero.core.db;

import android.content.Context;

import app.shared.core.db.GalleryHistoryDao;
import app.shared.core.db.GalleryHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import r.w.f;
import r.w.h;

public final class GalleryHistoryDB_Impl extends GalleryHistoryDB {
  /**
   * Volatile, so the unlocked read in getGalleryHistoryDao sees either null or a fully built DAO,
   * never a partly constructed one.
   */
  public volatile GalleryHistoryDao _galleryHistoryDao;

  @Override
  public f e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f(this, _shadowTablesMap, _viewTables, "galleryHistory");
  }

  @Override
  public r.y.a.c_2 f(r.w.a _a) {
    final h _openHelper = new h(_a, new h.a(1) {
      // Creates the table with imagePath as its primary key, so each image path appears at most
      // once. Then it records the identity hash that is also passed to the helper below.
      @Override
      public void a(r.y.a.b _db) {
        ((r.y.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `galleryHistory` (`time` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`imagePath`))");
        ((r.y.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((r.y.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a0e3a1c39fdca3492a251a26fc894ce')");
      }

      // Drops the whole table, so all history rows are lost.
      @Override
      public void b(r.y.a.b _db) {
        ((r.y.a.f.a) _db).e.execSQL("DROP TABLE IF EXISTS `galleryHistory`");
        // throw null raises NullPointerException. The loop only checks that no entry in g is null.
        if (GalleryHistoryDB_Impl.this.g != null) {
          for (int _i = 0, _size = GalleryHistoryDB_Impl.this.g.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            if (GalleryHistoryDB_Impl.this.g.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void c(r.y.a.b _db) {
        if (GalleryHistoryDB_Impl.this.g != null) {
          for (int _i = 0, _size = GalleryHistoryDB_Impl.this.g.size(); _i < _size; _i++) {
            if (GalleryHistoryDB_Impl.this.g.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void d(r.y.a.b _db) {
        GalleryHistoryDB_Impl.this.a_4 = _db;
        GalleryHistoryDB_Impl.this.i(_db);
        if (GalleryHistoryDB_Impl.this.g != null) {
          for (int _i = 0, _size = GalleryHistoryDB_Impl.this.g.size(); _i < _size; _i++) {
            if (GalleryHistoryDB_Impl.this.g.get(_i) == null) throw null;
          }
        }
      }

      @Override
      public void f(r.y.a.b _db) {
        r.w.m.b.a(_db);
      }

      @Override
      public void e(r.y.a.b _db) {
      }

      @Override
      public h.b g(r.y.a.b _db) {
        // Must match the CREATE TABLE statement above: four non-null columns, with imagePath alone
        // at primary-key position 1.
        final HashMap<String, r.w.m.c_2.a> _columnsGalleryHistory = new HashMap<String, r.w.m.c_2.a>(4);
        _columnsGalleryHistory.put("time", new r.w.m.c_2.a("time", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("imagePath", new r.w.m.c_2.a("imagePath", "TEXT", true, 1, null, 1));
        _columnsGalleryHistory.put("width", new r.w.m.c_2.a("width", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("height", new r.w.m.c_2.a("height", "INTEGER", true, 0, null, 1));
        final HashSet<r.w.m.c_2.b> _foreignKeysGalleryHistory = new HashSet<r.w.m.c_2.b>(0);
        final HashSet<r.w.m.c_2.d> _indicesGalleryHistory = new HashSet<r.w.m.c_2.d>(0);
        final r.w.m.c_2 _infoGalleryHistory = new r.w.m.c_2("galleryHistory", _columnsGalleryHistory, _foreignKeysGalleryHistory, _indicesGalleryHistory);
        final r.w.m.c_2 _existingGalleryHistory = r.w.m.c_2.a(_db, "galleryHistory");
        // Any difference between this description and the table read from _db fails the check, and
        // the message shows both versions.
        if (! _infoGalleryHistory.equals(_existingGalleryHistory)) {
          return new h.b(false, "galleryHistory(com.norvero.core.db.GalleryHistoryItem).\n"
                  + " Expected:\n" + _infoGalleryHistory + "\n"
                  + " Found:\n" + _existingGalleryHistory);
        }
        return new h.b(true, null);
      }
    }, "8a0e3a1c39fdca3492a251a26fc894ce", "1f4ca4049de45a47596c68f4cb8ea1ad");
    final Context _context = _a.b;
    final String _name = _a.c;
    // Rejected before anything is built from _name or _openHelper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r.y.a.c_2.b _sqliteConfig = new r.y.a.c_2.b(_context, _name, _openHelper);
    return _a.a.a(_sqliteConfig);
  }

  @Override
  public GalleryHistoryDao getGalleryHistoryDao() {
    // Double-checked locking. The first check skips the lock once the DAO exists, and the second
    // keeps two threads from creating two instances.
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
