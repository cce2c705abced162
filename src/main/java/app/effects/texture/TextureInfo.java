package app.effects.texture;

import java.util.UUID;

public class TextureInfo {

    public String uuid;
    public String name;
    /** Preview image of this entry for the selected layer (filesDir/temp/<layer id>/<uuid>.jpg). */
    public String path;

    /**
     * Each instance gets a random UUID, which also serves as the saved image's file name.
     */
    public TextureInfo() {
        uuid = UUID.randomUUID().toString();
    }
}
