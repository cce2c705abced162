/*
 * Static lookup tables, filled once when the class is first used. presenterMap maps a presenter
 * class to the object that creates it. fragmentPlugins maps a fragment class to a list of plugin
 * objects. helperMap maps a class to one instance. The values are typed Object, so callers must
 * cast them to the type they expect. The maps are public and mutable, so entries can be added or
 * replaced at run time.
 */
package app.resources2;

import app.ui.crop.CropPresenter;
import app.ui.crop.CropPresenterFactory;
import app.ui.crop.CropPresenterProvider;
import app.discover2.DiscoverPresenter;
import app.discover2.DiscoverPresenterBinder;
import app.discover2.DiscoverViewStateProvider;
import app.textedit.editor.EditTextScreenBinder;
import app.textedit.editor.EditorPresenterFactory;
import app.eraser.panel.EraserBottomPresenterFactory;
import app.eraser.panel.EraserControllerFactory;
import app.resources2.ui.eraser.EraserPresenter;
import app.imageselection.screen.ImageSelectionDispatcherFactory;
import app.imageselection.screen.ImageSelectionPresenter;
import app.imageselection.screen.ImageSelectionPresenterFactory;
import app.ui.gallery.GalleryPresenter;
import app.ui.gallery.GalleryPresenterFactory;
import app.ui.gallery.GalleryPresenterProvider;
import app.ui.unsplash.search.UnsplashPresenter;
import app.ui.unsplash.search.UnsplashPresenterFactory;
import app.ui.unsplash.search.UnsplashViewStateFactory;
import app.masks.layers.LayerListPresenter;
import app.masks.layers.LayerListPresenterBinder;
import app.masks.layers.LayerListViewStateProvider;
import app.loading.LoadingComponentFactory;
import app.loading.LoadingPresenter;
import app.loading.LoadingPresenterProvider;
import app.masks.eraser.MasksBottomPresenterProvider;
import app.masks.eraser.MasksComponentFactory;
import app.resources2.ui.masks.MasksPresenter;
import app.settings.presenter.SettingsPresenter;
import app.settings.presenter.SettingsPresenterBinder;
import app.settings.presenter.SettingsPresenterFactory;
import app.resources2.ui.tip.TipPresenter;
import app.resources2.ui.tip.TipPresenterBinder;
import app.resources2.ui.tip.TipPresenterFactory;

import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenPresenter;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;
import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;
import com.norvero.core.ui.layerList.LayerListFragment;
import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.core.ui.settings.SettingsFragment;
import com.norvero.core.ui.tipFragment.TipFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DependencyRegistry {

    /**
     * There is one entry per presenter class, and a second put with the same key replaces the
     * first. Lookups return the same factory instance every time, not a new one per screen.
     */
    public static Map<Class<?>, Object> presenterMap = new HashMap<>();;
    /**
     * Every list here has one element and comes from Arrays.asList, so it has a fixed size: set
     * works, but add or remove throws UnsupportedOperationException.
     */
    public static Map<Class<?>, List<Object>> fragmentPlugins = new HashMap<>();
    /**
     * Holds a single entry whose value is an instance of its own key class, created during class
     * initialization.
     */
    public static Map<Class<?>, Object> helperMap = new HashMap<>();

    static {
        presenterMap.put(CropPresenter.class, new CropPresenterFactory());
        presenterMap.put(DiscoverPresenter.class, new DiscoverViewStateProvider());
        // Presenter keys come from several packages; this one is from the core UI package, the
        // same package as its fragment key in fragmentPlugins.
        presenterMap.put(EditTextScreenPresenter.class, new EditorPresenterFactory());
        presenterMap.put(EraserPresenter.class, new EraserControllerFactory());
        presenterMap.put(ImageSelectionPresenter.class, new ImageSelectionDispatcherFactory());
        presenterMap.put(GalleryPresenter.class, new GalleryPresenterFactory());
        presenterMap.put(UnsplashPresenter.class, new UnsplashViewStateFactory());
        presenterMap.put(LayerListPresenter.class, new LayerListViewStateProvider());
        presenterMap.put(LoadingPresenter.class, new LoadingComponentFactory());
        presenterMap.put(MasksPresenter.class, new MasksComponentFactory());
        presenterMap.put(SettingsPresenter.class, new SettingsPresenterFactory());
        presenterMap.put(TipPresenter.class, new TipPresenterFactory());

        // The keys are fragment classes from the core UI package. Each points to a plugin from the
        // same feature package as that screen's presenter entry above.
        fragmentPlugins.put(CropScreenFragment.class, Arrays.asList(new CropPresenterProvider()));
        fragmentPlugins.put(DiscoverScreenFragment.class, Arrays.asList(new DiscoverPresenterBinder()));
        fragmentPlugins.put(EditTextScreenFragment.class, Arrays.asList(new EditTextScreenBinder()));
        fragmentPlugins.put(EraserBottomFragment.class, Arrays.asList(new EraserBottomPresenterFactory()));
        fragmentPlugins.put(MainScreenFragment.class, Arrays.asList(new ImageSelectionPresenterFactory()));
        fragmentPlugins.put(GalleryFragment.class, Arrays.asList(new GalleryPresenterProvider()));
        fragmentPlugins.put(UnsplashFragment.class, Arrays.asList(new UnsplashPresenterFactory()));
        fragmentPlugins.put(LayerListFragment.class, Arrays.asList(new LayerListPresenterBinder()));
        fragmentPlugins.put(LoadingFragment.class, Arrays.asList(new LoadingPresenterProvider()));
        fragmentPlugins.put(MasksBottomFragment.class, Arrays.asList(new MasksBottomPresenterProvider()));
        fragmentPlugins.put(SettingsFragment.class, Arrays.asList(new SettingsPresenterBinder()));
        fragmentPlugins.put(TipFragment.class, Arrays.asList(new TipPresenterBinder()));

        // This key is the same class that the value instance is built from.
        helperMap.put(c.c.a.l.d.a.class, new c.c.a.l.d.a());

    }

}
