package com.norvero.abstracta.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.core.binding.texture.FeaturedTextureDao;
import app.core.binding.texture.TextureDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import r.w.f;
import r.w.h;

public final class FeaturedTexturesDB_Impl extends FeaturedTexturesDB {
    public volatile FeaturedTextureDao featuredTextureDao;

    @Override
    public r.y.a.c_2 f(r.w.a config) {
        final h _openCallback = new h(config, new h.a(2) {
            @Override
            public void a(r.y.a.b _db) {
                r.y.a.f.a _database = (r.y.a.f.a) _db;
                _database.e.execSQL("CREATE TABLE IF NOT EXISTS `featuredTextures` (`featuredTextureType` INTEGER NOT NULL, `packName` TEXT, `imagePath` TEXT, `globalPathToImage` TEXT, `globalPathToThumb` TEXT, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f623e7da18681a8b6bc0d3af67d155f5')");
            }

            @Override
            public void b(r.y.a.b _db) {
                ((r.y.a.f.a) _db).e.execSQL("DROP TABLE IF EXISTS `featuredTextures`");
                List<RoomDatabase.b> _callbacks = FeaturedTexturesDB_Impl.this.g;
                if (_callbacks != null) {
                    // registered callbacks must not be null
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        if (FeaturedTexturesDB_Impl.this.g.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(r.y.a.b _db) {
                List<RoomDatabase.b> _callbacks = FeaturedTexturesDB_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        if (FeaturedTexturesDB_Impl.this.g.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(r.y.a.b _db) {
                FeaturedTexturesDB_Impl.this.a_4 = _db;
                FeaturedTexturesDB_Impl.this.i(_db);
                List<RoomDatabase.b> _callbacks = FeaturedTexturesDB_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        if (FeaturedTexturesDB_Impl.this.g.get(_i) == null) {
                            throw null;
                        }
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
                final HashMap<String, r.w.m.c_2.a> _columnsFeaturedTextures = new HashMap<String, r.w.m.c_2.a>(8);
                _columnsFeaturedTextures.put("featuredTextureType", new r.w.m.c_2.a("featuredTextureType", "INTEGER", true, 0, null, 1));
                _columnsFeaturedTextures.put("packName", new r.w.m.c_2.a("packName", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("imagePath", new r.w.m.c_2.a("imagePath", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("globalPathToImage", new r.w.m.c_2.a("globalPathToImage", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("globalPathToThumb", new r.w.m.c_2.a("globalPathToThumb", "TEXT", false, 0, null, 1));
                _columnsFeaturedTextures.put("imageWidth", new r.w.m.c_2.a("imageWidth", "INTEGER", true, 0, null, 1));
                _columnsFeaturedTextures.put("imageHeight", new r.w.m.c_2.a("imageHeight", "INTEGER", true, 0, null, 1));
                _columnsFeaturedTextures.put("id", new r.w.m.c_2.a("id", "TEXT", true, 1, null, 1));
                final HashSet<r.w.m.c_2.b> _foreignKeysFeaturedTextures = new HashSet<r.w.m.c_2.b>(0);
                final HashSet<r.w.m.c_2.d> _indicesFeaturedTextures = new HashSet<r.w.m.c_2.d>(0);
                final r.w.m.c_2 _infoFeaturedTextures = new r.w.m.c_2("featuredTextures", _columnsFeaturedTextures, _foreignKeysFeaturedTextures, _indicesFeaturedTextures);
                final r.w.m.c_2 _existingFeaturedTextures = r.w.m.c_2.a(_db, "featuredTextures");
                if (!_infoFeaturedTextures.equals(_existingFeaturedTextures)) {
                    return new h.b(false, "featuredTextures(com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTexture).\n"
                            + " Expected:\n" + _infoFeaturedTextures + "\n"
                            + " Found:\n" + _existingFeaturedTextures);
                }
                return new h.b(true, null);
            }
        }, "f623e7da18681a8b6bc0d3af67d155f5", "11d7499775f03b932bc57814bf769d02");
        final Context _context = config.b;
        final String _name = config.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final r.y.a.c_2.b _sqliteConfig = new r.y.a.c_2.b(_context, _name, _openCallback);
        final r.y.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public f e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f(this, _shadowTablesMap, _viewTables, "featuredTextures");
    }

    @Override
    public FeaturedTextureDao featuredTextureDao() {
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
