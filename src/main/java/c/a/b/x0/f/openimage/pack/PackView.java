/*
 * Contract for the pack screen: show the texture list, redraw one row by index, and show the
 * title.
 */
package c.a.b.x0.f.openimage.pack;

import moxy.MvpView;

import app.featured.texture.TextureInfo;

import java.util.List;

public interface PackView extends MvpView {

    void setFeatureTextures(List<TextureInfo> featureTextures);

    void refreshFeatureTexture(int position);

    void setPackName(String name);
}
