/*
 * Commands the featured-texture screen accepts: show a texture list, and toggle progress, progress
 * message and no-connection notices.
 */
package app.openimage.featured;

import app.featured.texture.TextureInfo;

import moxy.MvpView;

import java.util.List;

public interface FeaturedView extends MvpView {

    void setFeatureTextures(List<TextureInfo> textures);

    void setProgressVisible(boolean visible);

    void showNoInternetConnectionVisible(boolean visible);

    void setProgressMsgVisible(boolean visible);

}
