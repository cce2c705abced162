/*
 * Room database exposing a single DAO for featured texture records.
 */
package com.norvero.abstracta.db;

import androidx.room.RoomDatabase;

import app.core.binding.texture.FeaturedTextureDao;

public abstract class FeaturedTexturesDB extends RoomDatabase {
    public abstract FeaturedTextureDao featuredTextureDao();
}
