/*
 * Presenter for the open-image screen. On first attach it marks only the current source button
 * active and gives the view one page per ImageSource in enum order, with the current source's
 * ordinal selected. It then sets the title from the image type and registers on the default
 * EventBus; onDestroy unregisters. While registered, a back press becomes a ScreenBase post. A
 * selected image leads to ScreenBase, then ShowMainBottomEvent, then a bitmap load into the
 * editor.
 */
package app.ui.openimage;

import app.binding.BitmapLoadTarget;
import app.binding.EditorPresenter;
import com.app.core.events.BackPressedEvent;
import com.app.core.events.ui.ShowMainBottomEvent;
import app.imageselection.screen.SelectedImageEvent;
import app.navigation.ScreenBase;

import com.norvero.abstracta.App;
import com.norvero.abstracta.ui.fragments.openImage.ImageSource;
import com.norvero.abstracta.ui.fragments.openImage.ImageType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import moxy.MvpPresenter;

/**
 * The image source and type start as FEATURED and BACKGROUND unless set before onFirstViewAttach runs.
 */
public class OpenImagePresenter extends MvpPresenter<OpenImageView> {
    public EditorPresenter imageRepository = App.appRoot.editorPresenter();
    public ImageSource imageSource = ImageSource.FEATURED;
    public ImageType imageType = ImageType.BACKGROUND;

    @Override
    public void onDestroy() {
        // Matches the register call at the end of onFirstViewAttach; events reach this presenter
        // only between the two calls.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        OpenImageView openImageView = getViewState();
        // All buttons are cleared first, so the button for imageSource ends up as the only active
        // one.
        for (ImageSource source : ImageSource.values()) {
            openImageView.setSourceButtonActive(source, false);
        }
        openImageView.setSourceButtonActive(this.imageSource, true);
        // Page order is enum order, so a source's ordinal is its page index.
        ArrayList pageClasses = new ArrayList();
        for (ImageSource source : ImageSource.values()) {
            pageClasses.add(source.fragmentClass);
        }
        openImageView.setPages(pageClasses, this.imageSource.ordinal());
        openImageView.setTitle(this.imageType.stringResId);
        EventBus.getDefault().register(this);
    }

    /**
     * Posts the same ScreenBase event that the image selection handler posts.
     */
    public void postBackEvent() {
        EventBus.getDefault().post(new ScreenBase());
    }

    /**
     * With priority 1 this runs ahead of default-priority subscribers on the posting thread.
     * Cancelling delivery then keeps them from also handling the back press, and EventBus allows
     * that cancel only in POSTING mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent backPressedEvent) {
        postBackEvent();
        EventBus.getDefault().cancelEventDelivery(backPressedEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSelectedEvent(SelectedImageEvent selectedImageEvent) {
        EventBus.getDefault().post(new ScreenBase());
        EditorPresenter editorPresenter = this.imageRepository;
        String path = selectedImageEvent.image.path;
        EventBus.getDefault().post(new ShowMainBottomEvent());
        // Load the image at the selected path into the editor's target.
        FragmentActivity activity = editorPresenter.activity;
        // The target gets both the editor presenter and the path.
        Glide.with(activity).asBitmap().load(path).into(new BitmapLoadTarget(editorPresenter, path));
    }

    public final void setImageSource(ImageSource source) {
        // Selecting the current source does nothing. The page index is the ordinal, matching the
        // order built in onFirstViewAttach.
        if (source != this.imageSource) {
            getViewState().openPage(source.ordinal());
        }
    }
}
