package app.shared.core.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.core.db.HistoryEntry;

import java.util.List;

@Dao
public interface GalleryHistoryDao {
    /** Newest first. */
    @Query("SELECT * FROM galleryHistory ORDER BY time DESC")
    List<HistoryEntry> getAll();

    /** Picking an image again replaces its entry, so it moves to the top. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntry entry);
}
