/*
 * Presenter for the crop screen that tracks the chosen aspect ratio and a crop rectangle. It talks
 * to the editor host it takes from App.appRoot at construction. On first attach it sends the
 * screen-open messages, loads the host's document into the view and highlights the default FREE
 * ratio. Choosing another ratio unhighlights the old one, highlights the new one and passes it to
 * the crop view.
 */
package app.ui.crop;

import android.graphics.RectF;

import app.binding.FragmentNavigator;
import app.resources2.EditorHost;
import app.resources2.LibraryItemRepository;
import com.norvero.abstracta.App;
import app.editor.core.messages.Messages;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.messages.base.MessageListener;

import moxy.MvpPresenter;

import com.norvero.core.ui.views.CropView;

public class CropPresenter extends MvpPresenter<CropScreenView> implements MessageListener {
    public EditorHost view;
    public LibraryItemRepository cropState;
    public CropView.AspectRatio aspectRatio;
    public RectF cropRect;

    public CropPresenter() {
        aspectRatio = CropView.AspectRatio.FREE;
        cropRect = new RectF();

        view = App.appRoot.editorPresenter();
        cropState = view.getTools();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onFirstViewAttach() {
        view.onMessage(Messages.SCREEN_OPENED);
        view.onMessage(Messages.CROP_OPENED);
        getViewState().loadImage(view.getDocument());
        getViewState().setARItemActive(aspectRatio, true);
    }

    public void onRatioItemSelected(final AspectRatioItem item) {
        // Choosing the current ratio again does nothing, so the view gets no repeated commands.
        if(item.ratio != aspectRatio) {
            getViewState().setARItemActive(aspectRatio, false);
            aspectRatio = item.ratio;
            getViewState().setARItemActive(aspectRatio, true);
            getViewState().setCropViewAR(aspectRatio);
        }
    }

    public void resetCropState() {
        // Passes the presenter's rect to the host, then empties the back stack of cropState.
        // cropState must be a FragmentNavigator here, or the cast throws ClassCastException.
        view.setCropRect(cropRect);
        ((FragmentNavigator)cropState).backStack.clear();
    }

    @Override
    public void onMessage(final Message message) {
        MessageDispatcher.dispatch(this, message);
    }
}
