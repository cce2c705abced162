/*
 * Names the two featured texture kinds, each keeping a short name and its featured folder path,
 * such as featured/background/.
 */
package com.norvero.abstracta.helpers.featuredTextureHelper;

public enum FeaturedTextureType {
    BACKGROUND ("background", "featured/background/","/abstracta/textures/background/"),
    FOREGROUND ("foreground", "featured/foreground/","/abstracta/textures/foreground/")
    ;

    public String folderPath, name;

    FeaturedTextureType(String name, String appFolder, String assetsPath) {
        this.folderPath = appFolder;
        this.name = name;
    }
}
