/*
 * Drives the image-selection screen. On first attach it sends SCREEN_OPENED, marks only the
 * current ImageSource button active, and builds one page per ImageSource. It then applies the
 * stored visibility flags and subscribes to the data source's save status, which switches the
 * settings and store buttons with each result. The first SelectedImageEvent's image goes to
 * setDocument. onDestroy passes the same observer instance to j and calls m(this), pairing with
 * the k(this) call made at attach.
 */
package app.imageselection.screen;

import app.resources2.AppContainer;
import app.resources2.EditorHost;
import app.resources2.LibraryItemRepository;
import app.di.modules.DaggerAppComponent;
import app.messages.Messages;
import app.resources.App2;
import app.resources.Resource;
import app.resources.di.AppComponent;

import com.norvero.core.ui.imageSelectionScreen.ImageSource;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.ArrayList;

import r.q.p;

import z.a.a.l;

public class ImageSelectionPresenter extends c.c.a.d<ImageSelectionView> {
    public boolean backBtnVisible = false;
    public boolean bottomVisible = true;
    public EditorHost imageSelectionModel;
    public ImageSource imageSource = ImageSource.GALLERY;
    public LibraryItemRepository eraserEffect;
    public boolean imageSelected = false;
    public p<Resource<Boolean>> saveObserver;
    public boolean settingsBtnVisible = true;

    /**
     * SUCCESS with data true shows settings and hides store. Any other status, or SUCCESS with
     * false, does the reverse, so a non-SUCCESS result leaves the store button showing.
     */
    public static void updateSaveState(ImageSelectionView imageSelectionView, Resource<Boolean> resource) {
        if (resource.status == Status.SUCCESS && resource.data.booleanValue()) {
            imageSelectionView.setSettingsBtnVisible(true);
            imageSelectionView.setStoreBtnVisible(false);
            return;
        }
        imageSelectionView.setSettingsBtnVisible(false);
        imageSelectionView.setStoreBtnVisible(true);
    }


    /**
     * The cast requires appComponent to be a DaggerAppComponent. getTools runs only after
     * initialize has been called on that component.
     */
    public ImageSelectionPresenter() {
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) AppContainer.appComponent;
        this.imageSelectionModel = daggerAppComponent.getApp();
        daggerAppComponent.initialize();
        this.eraserEffect = this.imageSelectionModel.getTools();
    }

    @l
    public void onImageSelectedEvent(SelectedImageEvent selectedImageEvent) {
        // Only the first event is acted on. imageSelected is never cleared in this class, so later
        // selections on the same presenter are dropped.
        if (!this.imageSelected) {
            this.imageSelected = true;
            this.imageSelectionModel.setDocument(selectedImageEvent.image);
        }
    }

    @Override
    public void onDestroy() {
        // Skipped while saveObserver is null, as it is before the first onFirstViewAttach.
        p<Resource<Boolean>> observer = this.saveObserver;
        if (observer != null) {
            ((AppComponent) App2.instance).getDataSource().saveStatus.j(observer);
        }
        z.a.a.c_2.c().m(this);
    }

    @Override
    public void onFirstViewAttach() {
        this.imageSelectionModel.handleMsg(Messages.SCREEN_OPENED);
        ImageSelectionView imageSelectionView = h;
        // Every source button is cleared before the current one is set, so exactly one ends
        // active. With the default GALLERY, each source gets false and GALLERY then gets true.
        for (ImageSource imageSource : ImageSource.values()) {
            imageSelectionView.setSourceBtnActive(imageSource, false);
        }
        imageSelectionView.setSourceBtnActive(this.imageSource, true);
        ArrayList arrayList = new ArrayList();
        // One page per ImageSource, in declaration order, so a source's ordinal is its page index;
        // that ordinal is what setPages receives as the selected index.
        for (ImageSource imageSource2 : ImageSource.values()) {
            arrayList.add(imageSource2.fragmentClass);
        }
        imageSelectionView.setPages(arrayList, this.imageSource.ordinal());
        imageSelectionView.setBackBtnVisible(this.backBtnVisible);
        imageSelectionView.setBottomVisible(this.bottomVisible);
        imageSelectionView.setSettingsBtnVisible(this.settingsBtnVisible);
        imageSelectionView.setControlsPanelVisible(false);
        // Kept in a field so onDestroy can hand the identical instance to j. The lambda captures
        // the view reference read from h at attach time.
        this.saveObserver = resource -> updateSaveState(imageSelectionView, resource);
        ((AppComponent) App2.instance).getDataSource().saveStatus.g(this.saveObserver);
        z.a.a.c_2.c().k(this);
    }
}
