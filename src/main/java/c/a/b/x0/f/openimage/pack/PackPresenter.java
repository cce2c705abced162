package c.a.b.x0.f.openimage.pack;

import app.binding.EditorPresenter;
import com.apps.abstracta.di.AppComponent;
import com.apps.abstracta.events.MessageEvent;
import app.featured.texture.TextureInfo;
import app.featured.texture.TextureManager;
import app.featured.texture.TexturePack;
import app.openimage.featured.texture.FeaturedTextureClickListener;
import com.app.core.events.BackPressedEvent;
import com.apps.core.image.ImageDataHolder;
import app.imageselection.screen.SelectedImageEvent;

import com.norvero.abstracta.App;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import z.a.a.l;

/**
 * Shows the textures of the pack named by packName, and refreshes items whose files arrive while
 * that pack is still loading.
 */
public class PackPresenter extends c.c.a.d<PackView> implements
        FeaturedTextureClickListener,
        TextureManager.TextureListener {
    public TextureManager repository = App.instance.getTextureManager();
    public String packName = "";

    public HashMap<String, Integer> positionByName = new HashMap<>();
    public EditorPresenter storage = ((AppComponent) App.component).editorPresenter();

    @Override
    public void selectTexture(TextureInfo texture, int position) {
        // Locked textures open the pro-upgrade screen and are not selected.
        if (texture.locked.d().booleanValue()) {
            storage.router.openGoPro();
        } else {
            // The dismiss message goes out first, then the texture is sent with its local path and
            // pixel size.
            postDismissEvent();
            z.a.a.c.c().g(new SelectedImageEvent(new ImageDataHolder(texture.localPath, texture.widthPx, texture.heightPx)));
        }
    }

    @Override
    public void openPack(String name, int position) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onTexturesUpdated(List<TextureInfo> textures) {
    }

    @Override
    public void onTextureDownloaded(String id) {
        // Only ids recorded in n0 as not yet downloaded trigger a refresh; any other id is
        // ignored.
        if (positionByName.containsKey(id)) {
            h.refreshFeatureTexture(positionByName.get(id).intValue());
        }
    }

    @Override
    public void l0() {
        // An empty or unknown packName finds no pack, so only the bus unregistering below runs.
        TexturePack pack = repository.packs.get(packName);
        if (pack != null) {
            repository.listeners.get(pack.type).remove(this);
        }
        z.a.a.c.c().m(this);
    }

    @Override
    public void n0() {
        TexturePack pack = repository.packs.get(packName);
        if (pack != null) {
            List<TextureInfo> textures = pack.textures;
            // Positions are tracked only while the pack type is loading; a fully loaded pack is
            // shown as it is.
            if (repository.isLoading(pack.type)) {
                // Remember where textures that are not downloaded yet sit, to refresh them once they arrive
                for (int i = 0; i < textures.size(); i++) {
                    TextureInfo texture = textures.get(i);
                    if (texture.localPath.isEmpty()) {
                        positionByName.put(texture.id, i);
                    }
                }
                // The listener is added only when at least one texture still has no local file.
                if (!positionByName.isEmpty()) {
                    repository.addListener(pack.type, this);
                }
            }
            h.setFeatureTextures(pack.textures);
        }
        // The title is always set in upper case, even when packName matches no pack.
        h.setPackName(packName.toUpperCase());
        // Every n0 must be paired with the l0 that unregisters, or back presses keep reaching a
        // stale presenter.
        z.a.a.c.c().k(this);
    }

    public void postDismissEvent() {
        z.a.a.c.c().g(new MessageEvent());
    }

    /**
     * Priority 2 runs before priority 1 subscribers such as PausePresenter; POSTING is required
     * for the stop below to be allowed.
     */
    @l(priority = 2, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        postDismissEvent();
        // Stop the event from reaching subscribers with a lower priority
        z.a.a.c.c().b(event);
    }
}
