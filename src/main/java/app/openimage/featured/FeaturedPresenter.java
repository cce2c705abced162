package app.openimage.featured;

import android.net.Uri;
import android.os.Bundle;

import app.binding.EditorPresenter;
import app.featured.texture.TextureInfo;
import app.featured.texture.TextureManager;
import app.image.ImageSource;
import app.imageselection.screen.SelectedImageEvent;
import app.navigation.FragmentRoute;
import app.openimage.featured.texture.FeaturedTextureClickListener;

import c.i.a.b.l.j;

import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;
import com.norvero.abstracta.ui.fragments.openImage.pack.PackFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for one texture type. It registers with TextureManager as a listener for that type and
 * pushes texture lists and progress flags to the view.
 */
public class FeaturedPresenter extends c.c.a.d<FeaturedView>
        implements FeaturedTextureClickListener, TextureManager.TextureListener {

    public EditorPresenter navigationHolder;
    public TextureManager textureManager;
    public FeaturedTextureType textureType;

    /**
     * Maps a texture id to its position in the last list shown. Entries are only added or
     * overwritten, so ids from earlier lists stay.
     */
    public HashMap<String, Integer> indexByName = new HashMap<>();

    @Override
    public void openPack(String packName, int position) {
        Bundle bundle = c.b.c.a.a.v("packName", packName);
        z.a.a.c_2.c().g(new FragmentRoute(PackFragment.class, bundle, FragmentContainerName.CONTAINER2));
    }

    @Override
    public void selectTexture(TextureInfo textureInfo, int position) {
        // When loadingState.d() holds, the purchase screen opens and no image is selected.
        if (textureInfo.loadingState.d()) {
            navigationHolder.purchaseHelper.showPurchase();
        }
        else if (textureInfo.localPath.isEmpty()) {
            // With no local copy, the remote reference is resolved first. The event is posted only
            // when task.r() holds and task.n() is non-null; otherwise nothing happens.
            c.i.a.b.l.h<Uri> task = textureInfo.pathRef.h();
            task.d(j.a, new c.i.a.b.l.d<Uri>() {
                @Override
                public void a(c.i.a.b.l.h<Uri> task) {
                    if (task.r()) {
                        if (task.n() != null) {
                            z.a.a.c_2.c().g(new SelectedImageEvent(
                                    new ImageSource(task.n().toString(),
                                            textureInfo.widthPx, textureInfo.heightPx)));
                        }
                    }
                }
            });
        }
        else {
            z.a.a.c_2.c().g(new SelectedImageEvent(
                    new ImageSource(textureInfo.localPath, textureInfo.widthPx, textureInfo.heightPx)));
        }
    }

    public final void applyTextureState() {
        // textureType needs entries in completedByType, listenersByType and loadStartedByType. A
        // missing key throws on unboxing or dereference.
        if (textureManager.completedByType.get(textureType)) {
            h.setProgressVisible(false);
            h.setProgressMsgVisible(false);
            h.showNoInternetConnectionVisible(false);

            h.setFeatureTextures(textureManager.getTextures(textureType));
        }
        else {
            h.showNoInternetConnectionVisible(false);

            // The partial list is shown now, and the listener delivers the rest as it arrives.
            if (textureManager.isLoading(textureType)) {
                h.setProgressVisible(false);

                List<TextureInfo> textures = textureManager.getTextures(textureType);
                for (int i = 0; i < textures.size(); i++) {
                    indexByName.put(textures.get(i).id, i);
                }
                h.setFeatureTextures(textures);

                textureManager.addListener(textureType, this);
            }
            else {
                h.setProgressVisible(true);

                TextureManager manager = textureManager;
                FeaturedTextureType type = textureType;
                // The listener is added before the load starts, so this presenter also gets the
                // result of a load it starts itself.
                manager.listenersByType.get(type).add(this);

                // Start the download only once per texture type
                if (!manager.loadStartedByType.get(type)) {
                    // The flag is set before subscribing, so a later presenter of the same type
                    // only adds itself as a listener.
                    manager.loadStartedByType.put(type, Boolean.TRUE);
                    u.c.a.b(emitter -> manager.downloadTextures(type, emitter))
                            .f(u.c.s.a.b_3)
                            .c(u.c.n.a.a.a())
                            .d(() -> manager.onTexturesLoaded(type),
                                    error -> manager.onTexturesLoadFailed(type, error));
                }
            }
        }
    }

    @Override
    public void onTextureDownloaded(String s) {}

    @Override
    public void onTextureError(Throwable throwable) {}

    @Override
    public void onLoadStarted() {}

    @Override
    public void onTexturesUpdated(List<TextureInfo> list) {
        // The index is rebuilt from the new list before it reaches the view.
        for (int i = 0; i < list.size(); i++) {
            indexByName.put(list.get(i).id, i);
        }

        h.setFeatureTextures(list);

        h.setProgressVisible(false);
    }

    @Override
    public void l0() {
        // This removes the reference the manager holds, so no further updates reach this
        // presenter.
        textureManager.listenersByType.get(textureType).remove(this);
    }

}
