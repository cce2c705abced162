package app.ui.openimage;

import app.binding.BitmapLoadTarget;
import app.binding.EditorPresenter;
import app.binding.di.AppComponent;
import com.app.core.events.BackPressedEvent;
import com.app.core.events.ui.ShowMainBottomEvent;
import app.imageselection.screen.SelectedImageEvent;
import app.navigation.ScreenBase;

import com.norvero.abstracta.App;
import com.norvero.abstracta.ui.fragments.openImage.ImageSource;
import com.norvero.abstracta.ui.fragments.openImage.ImageType;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import z.a.a.l;

/**
 * The image source and type start as FEATURED and BACKGROUND unless set before n0 runs.
 */
public class OpenImagePresenter extends c.c.a.d<OpenImageView> {
    public EditorPresenter imageRepository = ((AppComponent) App.component).getEditorPresenter();
    public ImageSource imageSource = ImageSource.FEATURED;
    public ImageType imageType = ImageType.BACKGROUND;

    @Override
    public void l0() {
        z.a.a.c_2.c().m(this);
    }

    @Override
    public void n0() {
        OpenImageView openImageView = this.h;
        // Turning every button off first leaves exactly one source active after the next line.
        for (ImageSource source : ImageSource.values()) {
            openImageView.setSourceButtonActive(source, false);
        }
        openImageView.setSourceButtonActive(this.imageSource, true);
        ArrayList pageClasses = new ArrayList();
        // Pages follow ImageSource declaration order, so a source's ordinal is its page index.
        for (ImageSource source : ImageSource.values()) {
            pageClasses.add(source.fragmentClass);
        }
        openImageView.setPages(pageClasses, this.imageSource.ordinal());
        openImageView.setTitle(this.imageType.stringResId);
        z.a.a.c_2.c().k(this);
    }

    public void postBackEvent() {
        z.a.a.c_2.c().g(new ScreenBase());
    }

    /**
     * EventBus POSTING runs this on the posting thread with priority 1; ScreenBase is posted
     * before b() gets the event.
     */
    @l(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent backPressedEvent) {
        postBackEvent();
        z.a.a.c_2.c().b(backPressedEvent);
    }

    /**
     * EventBus MAIN runs this on the main thread. Both screen events are posted before the load
     * starts.
     */
    @l(threadMode = ThreadMode.MAIN)
    public void onImageSelectedEvent(SelectedImageEvent selectedImageEvent) {
        z.a.a.c_2.c().g(new ScreenBase());
        EditorPresenter editorPresenter = this.imageRepository;
        String path = selectedImageEvent.image.path;
        z.a.a.c_2.c().g(new ShowMainBottomEvent());
        // Load the image at the selected path into the editor's target.
        r.n.d.c_2 activity = editorPresenter.activity;
        c.d.a.c_2.c(activity).g(activity).m().M(path).G(new BitmapLoadTarget(editorPresenter, path));
    }

    public final void setImageSource(ImageSource source) {
        // Selecting the current source does nothing. The page index is the ordinal, matching the
        // order built in n0.
        if (source != this.imageSource) {
            this.h.openPage(source.ordinal());
        }
    }
}
