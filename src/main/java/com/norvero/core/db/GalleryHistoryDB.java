/*
 * Abstract Room database whose only member hands out the gallery history DAO.
 */
package com.norvero.core.db;

import androidx.room.RoomDatabase;

import app.shared.core.db.GalleryHistoryDao;

public abstract class GalleryHistoryDB extends RoomDatabase {
    public abstract GalleryHistoryDao getGalleryHistoryDao();
}
