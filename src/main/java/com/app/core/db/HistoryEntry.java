package com.app.core.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One image picked from the device gallery: its content uri, its size and when it was picked.
 */
@Entity(tableName = "galleryHistory")
public class HistoryEntry {
    public long time;
    @PrimaryKey
    @NonNull
    public String imagePath = "";
    public int width;
    public int height;

    public HistoryEntry() {
    }

    /** An entry picked now. */
    @Ignore
    public HistoryEntry(@NonNull String imagePath, int width, int height) {
        this.time = System.currentTimeMillis();
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
    }
}
