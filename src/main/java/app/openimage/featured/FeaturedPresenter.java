/*
 * Runs the featured-texture screen for one FeaturedTextureType. applyTextureState reads the shared
 * TextureManager and chooses one of three display states; when the type is neither completed nor
 * loading, it starts preparing textures off the main thread. The presenter joins the type's
 * listener set, gets lists through onTexturesUpdated and leaves the set in onDestroy. Item taps
 * arrive through FeaturedTextureClickListener and become EventBus posts.
 */
package app.openimage.featured;

import android.net.Uri;
import android.os.Bundle;

import app.binding.EditorPresenter;
import app.featured.texture.TextureInfo;
import app.featured.texture.TextureManager;
import app.image.ImageItem;
import app.imageselection.screen.SelectedImageEvent;
import app.navigation.FragmentRoute;
import app.openimage.featured.texture.FeaturedTextureClickListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;
import com.norvero.abstracta.ui.fragments.openImage.pack.PackFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import moxy.MvpPresenter;

public class FeaturedPresenter extends MvpPresenter<FeaturedView>
        implements FeaturedTextureClickListener, TextureManager.TextureListener {

    public EditorPresenter navigationHolder;
    public TextureManager textureManager;
    public FeaturedTextureType textureType;

    /**
     * Maps each texture id to its list position. It is refilled on the loading path and in
     * onTexturesUpdated, and a repeated id keeps its last position.
     */
    public HashMap<String, Integer> indexByName = new HashMap<>();

    @Override
    public void openPack(String packName, int position) {
        Bundle bundle = new Bundle();
        // The pack screen reads the name under this key; the position argument is not sent.
        bundle.putString("packName", packName);
        EventBus.getDefault().post(new FragmentRoute(PackFragment.class, bundle, FragmentContainerName.CONTAINER2));
    }

    @Override
    public void selectTexture(TextureInfo textureInfo, int position) {
        // A true loading state opens the shop. An empty local path resolves a download URL first.
        // Any other texture is selected from its local file. Both selections carry the texture's
        // pixel size.
        if (textureInfo.loadingState.getValue()) {
            navigationHolder.backStack.openShop();
        }
        else if (textureInfo.localPath.isEmpty()) {
            Task<Uri> task = textureInfo.pathRef.getDownloadUrl();
            // Runs on the main thread. A failed task or a null URI posts nothing, so the tap has
            // no effect.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(Task<Uri> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            EventBus.getDefault().post(new SelectedImageEvent(
                                    new ImageItem(task.getResult().toString(),
                                            textureInfo.widthPx, textureInfo.heightPx)));
                        }
                    }
                }
            });
        }
        else {
            EventBus.getDefault().post(new SelectedImageEvent(
                    new ImageItem(textureInfo.localPath, textureInfo.widthPx, textureInfo.heightPx)));
        }
    }

    public final void applyTextureState() {
        // completedByType and listenersByType must hold an entry for textureType, because a
        // missing Boolean fails on unboxing and a missing set fails on add or remove.
        if (textureManager.completedByType.get(textureType)) {
            getViewState().setProgressVisible(false);
            getViewState().setProgressMsgVisible(false);
            getViewState().showNoInternetConnectionVisible(false);

            getViewState().setFeatureTextures(textureManager.getTextures(textureType));
        }
        else {
            getViewState().showNoInternetConnectionVisible(false);

            // A load begun by an earlier call is still running, so show what is available and
            // listen for the rest rather than start another load.
            if (textureManager.isLoading(textureType)) {
                getViewState().setProgressVisible(false);

                List<TextureInfo> textures = textureManager.getTextures(textureType);
                for (int i = 0; i < textures.size(); i++) {
                    indexByName.put(textures.get(i).id, i);
                }
                getViewState().setFeatureTextures(textures);

                textureManager.addListener(textureType, this);
            }
            else {
                getViewState().setProgressVisible(true);

                TextureManager manager = textureManager;
                FeaturedTextureType type = textureType;
                manager.listenersByType.get(type).add(this);

                // Start the download only once per texture type
                if (!manager.isLoading(type)) {
                    // Set before subscribing, so a later call for this type takes the loading
                    // branch above. prepareTextures runs on the io scheduler, and notifyLoaded or
                    // notifyError runs on the main thread.
                    manager.setLoading(type, Boolean.TRUE);
                    Completable.create(emitter -> manager.prepareTextures(type, emitter))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> manager.notifyLoaded(type),
                                    error -> manager.notifyError(type, error));
                }
            }
        }
    }

    @Override
    public void onTextureDownloaded(String s) {}

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onLoaded() {}

    /**
     * Replaces the whole displayed list, so indexByName follows the new order.
     */
    @Override
    public void onTexturesUpdated(List<TextureInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            indexByName.put(list.get(i).id, i);
        }

        getViewState().setFeatureTextures(list);

        getViewState().setProgressVisible(false);
    }

    @Override
    public void onDestroy() {
        // Without this, the manager keeps a reference to a destroyed presenter in the type's set.
        textureManager.listenersByType.get(textureType).remove(this);
    }

}
