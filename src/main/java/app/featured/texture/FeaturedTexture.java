/*
 * An immutable value holding a featured texture's width, height, path, thumbnail path, type and
 * pack, with equality and hashing over all six fields. The constructor rejects a null for any of
 * the four object arguments before it assigns anything, so a fully built instance never carries a
 * null there, and the null branches in hashCode add 0 for such a field.
 */
package app.featured.texture;

import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedTexture {

    public final int width, height;
    public final String path, thumb;
    public final FeaturedTextureType type;
    public final String pack;

    public FeaturedTexture(int width, int height, String path, String thumb, FeaturedTextureType type, String pack) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException that names the parameter,
        // so a null argument stops construction here.
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
        if (thumb == null) {
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }
        if (pack == null) {
            Intrinsics.checkNotNullParameter(pack, "pack");
            throw null;
        }

        this.width = width;
        this.height = height;
        this.path = path;
        this.thumb = thumb;
        this.type = type;
        this.pack = pack;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise every field must match, with the object
        // fields compared through Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof FeaturedTexture)) {
                return false;
            }

            FeaturedTexture that = (FeaturedTexture) other;
            if (this.width != that.width || this.height != that.height
                    || !Intrinsics.areEqual(this.path, that.path)
                    || !Intrinsics.areEqual(this.thumb, that.thumb)
                    || !Intrinsics.areEqual(this.type, that.type)
                    || !Intrinsics.areEqual(this.pack, that.pack)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold in field order: width, height, path, thumb, type,
        // pack; two equal instances therefore give the same value.
        int prime = 31;
        int result = this.width;
        result = prime * result + this.height;
        String path = this.path;
        result = prime * result + (path != null ? path.hashCode() : 0);
        String thumb = this.thumb;
        result = prime * result + (thumb != null ? thumb.hashCode() : 0);
        FeaturedTextureType type = this.type;
        result = prime * result + (type != null ? type.hashCode() : 0);
        String pack = this.pack;
        int hash = prime * result + (pack != null ? pack.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "FirebaseFeaturedTexture(width=" + this.width + ", height=" + this.height + ", path="
                + this.path + ", thumb=" + this.thumb + ", type=" + this.type
                + ", pack=" + this.pack + ")";
    }
}
