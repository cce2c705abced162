/*
 * Drives the texture pack screen by looking up the pack named by packName in the shared
 * TextureManager and pushing its textures and its upper-cased name to the view. While that pack's
 * type is still loading, it records the list index of each texture that has no local file yet and
 * listens for downloads, so that each arriving texture redraws only its own row. Tapping a texture
 * opens the shop or picks the image. The presenter registers on the EventBus when the view first
 * attaches and unregisters in onDestroy, which also drops the texture listener. packName must be
 * assigned before the first attach.
 */
package c.a.b.x0.f.openimage.pack;

import app.binding.EditorPresenter;
import app.navigation.ScreenBase;
import app.featured.texture.TextureInfo;
import app.featured.texture.TextureManager;
import app.featured.texture.TexturePack;
import app.openimage.featured.texture.FeaturedTextureClickListener;
import com.app.core.events.BackPressedEvent;
import app.image.ImageItem;
import app.imageselection.screen.SelectedImageEvent;

import com.norvero.abstracta.App;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import moxy.MvpPresenter;

public class PackPresenter extends MvpPresenter<PackView> implements
        FeaturedTextureClickListener,
        TextureManager.TextureListener {
    /**
     * Shared manager whose packsByName and listenersByType are read on both attach and destroy.
     */
    public TextureManager repository = App.component.getTextureManager();
    /**
     * Key into packsByName for both lookups, and shown upper-cased as the title.
     */
    public String packName = "";

    /**
     * Keyed by texture id, not by name: it maps each id whose localPath was empty at attach time
     * to that texture's index in pack.textures.
     */
    public HashMap<String, Integer> positionByName = new HashMap<>();
    /**
     * Used only for its backStack, to open the shop.
     */
    public EditorPresenter storage = App.appRoot.editorPresenter();

    @Override
    public void selectTexture(TextureInfo texture, int position) {
        // A true loadingState sends the user to the shop instead of selecting the texture.
        if (texture.loadingState.getValue().booleanValue()) {
            storage.backStack.openShop();
        } else {
            // The screen is dismissed first, then the chosen file's path and pixel size go out to
            // whoever handles SelectedImageEvent.
            postDismissEvent();
            EventBus.getDefault().post(new SelectedImageEvent(new ImageItem(texture.localPath, texture.widthPx, texture.heightPx)));
        }
    }

    @Override
    public void openPack(String name, int position) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onTexturesUpdated(List<TextureInfo> textures) {
    }

    @Override
    public void onTextureDownloaded(String id) {
        // Only ids recorded in onFirstViewAttach as not yet downloaded trigger a refresh; any other id is
        // ignored.
        if (positionByName.containsKey(id)) {
            // The entry stays in the map after the refresh, so a later download of the same id
            // refreshes that row again.
            getViewState().refreshFeatureTexture(positionByName.get(id).intValue());
        }
    }

    @Override
    public void onDestroy() {
        // The pack is looked up again by packName, so the listener is only removed when the pack
        // still resolves.
        TexturePack pack = repository.packsByName.get(packName);
        if (pack != null) {
            repository.listenersByType.get(pack.type).remove(this);
        }
        // Mirrors the register call at the end of onFirstViewAttach.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        TexturePack pack = repository.packsByName.get(packName);
        if (pack != null) {
            List<TextureInfo> textures = pack.textures;
            // Missing textures are tracked only while this pack's type is loading; otherwise no
            // listener is added.
            if (repository.isLoading(pack.type)) {
                // Remember where textures that are not downloaded yet sit, to refresh them once they arrive
                for (int i = 0; i < textures.size(); i++) {
                    TextureInfo texture = textures.get(i);
                    if (texture.localPath.isEmpty()) {
                        // For example, textures [a with a path, b empty, c empty] give {b=1, c=2}.
                        positionByName.put(texture.id, i);
                    }
                }
                // No listener is added when every texture already has a local file.
                if (!positionByName.isEmpty()) {
                    repository.addListener(pack.type, this);
                }
            }
            // The list is shown whether or not its type is loading.
            getViewState().setFeatureTextures(pack.textures);
        }
        // The title is set even when no pack matches packName.
        getViewState().setPackName(packName.toUpperCase());
        // Every onFirstViewAttach must be paired with the onDestroy that unregisters, or back presses keep reaching a
        // stale presenter.
        EventBus.getDefault().register(this);
    }

    public void postDismissEvent() {
        // Dismissal is signalled by posting a new ScreenBase on the bus.
        EventBus.getDefault().post(new ScreenBase());
    }

    /**
     * Priority 2 is above PausePresenter's priority 1, so this screen handles a back press first.
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        postDismissEvent();
        // Stop the event from reaching subscribers with a lower priority
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
