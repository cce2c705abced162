/*
 * Room DAO for the featuredTextures table: list all rows sorted by remote image path descending,
 * insert a batch, update one row.
 */
package app.core.binding.texture;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.featured.texture.TextureInfo;

import java.util.List;

@Dao
public interface FeaturedTextureDao {
    @Query("SELECT * FROM featuredTextures ORDER BY globalPathToImage DESC")
    List<TextureInfo> getAll();

    @Insert
    void insertAll(List<TextureInfo> textures);

    @Update
    void update(TextureInfo texture);
}
