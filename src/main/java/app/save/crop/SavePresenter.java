/*
 * Drives the crop step before saving. It tracks the crop rectangle the crop view reports, lets the
 * user switch aspect ratio, and turns the final rectangle into canvas-relative fractions stored on
 * the shared editor. onFirstViewAttach installs a gesture touch handler on the editor's dispatcher
 * and subscribes to the event bus, and onDestroy unsubscribes. applyCrop writes the editor's
 * fullRect, moves fullscreen navigation to the save screen when it is on the empty screen, and
 * then closes the tool through closeCropTool, which back presses also reach.
 */
package app.save.crop;

import android.graphics.RectF;
import android.os.Bundle;

import app.resources2.TouchDispatcher;
import com.app.core.events.BackPressedEvent;
import com.app.core.events.viewer.CenterEvent;
import core.math.Transform;
import app.ui.crop.AspectRatioItem;
import app.binding.EditorPresenter;
import app.binding.FragmentNavigator;
import app.binding.TouchGestureHandler;
import app.texture.layers.LayerStack;
import app.navigation.ScreenBase;
import app.navigation.ScreenData;

import moxy.MvpPresenter;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.core.TouchHandlerBase;
import com.norvero.core.ui.views.CropView;

import org.greenrobot.eventbus.ThreadMode;

import androidx.navigation.NavDestination;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavePresenter extends MvpPresenter<SaveView> implements CropView.CropListener {
    /**
     * cropBounds holds the latest rectangle from the crop view in screen pixels; applyCrop adds
     * cropOffset's left and top to its origin, and onAspectRatioSelected clips cropOffset to the
     * canvas as drawn.
     */
    public RectF cropOffset = new RectF(), cropBounds = new RectF();
    public CropView.AspectRatio aspectRatio = CropView.AspectRatio.FREE;
    public EditorPresenter editor = App.appRoot.editorPresenter();

    @Override
    public void onCropRectChanged(RectF cropRect) {
        // Copies the values instead of keeping the caller's RectF, so later changes to that object
        // don't move the stored crop.
        cropBounds.set(cropRect);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        getViewState().setAspectRatioActive(aspectRatio, true);
        EditorPresenter ed = editor;
        // Swap the active touch handler for the gesture handler.
        TouchHandlerBase handler = new TouchGestureHandler(ed);
        TouchDispatcher dispatcher = ed.touchDispatcher;
        // The old handler is reset before the gesture handler is installed and started, so the
        // outgoing handler can drop its state first.
        TouchHandlerBase previous = dispatcher.handler;
        if (previous != null) {
            previous.onReset();
        }
        dispatcher.handler = handler;
        handler.onStart();
        // Registering last means bus events such as back presses reach this presenter only after
        // the gesture handler is in place; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        // A back press closes the crop view without applying the crop.
        closeCropTool();
    }

    @SuppressWarnings("unused")
    public void applyWhenVisible(boolean isVisible) {
        // A false value does nothing.
        if (isVisible) applyCrop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCanvasTouchUpEvent(ScreenData data) {
    }

    public void onCropRectChanged2(RectF cropRect) {
        getViewState().setCropRect(cropRect);
    }

    public void onAspectRatioSelected(AspectRatioItem item) {
        // The old ratio's highlight is cleared before the new one is marked, so the picked ratio
        // is the one left active.
        getViewState().setAspectRatioActive(aspectRatio, false);
        aspectRatio = item.ratio;
        getViewState().setAspectRatioActive(aspectRatio, true);
        SaveView viewState = getViewState();
        CropView.AspectRatio ar = aspectRatio;
        EditorPresenter ed = editor;
        Transform c = ed.renderer.imageTransform;
        LayerStack d = ed.documentState;
        // The canvas as drawn on screen: origin at the transform offset, size scaled. For example,
        // x=100, y=50 and scale 0.5 on a 1000 by 800 canvas give (100, 50, 600, 450).
        RectF canvasRect = new RectF(c.x, c.y, c.x + d.canvasWidth * c.scale, c.y + d.canvasHeight * c.scale);
        RectF croppedRect = new RectF();
        // If the two rectangles don't overlap, setIntersect returns false and leaves croppedRect
        // at all zeros.
        croppedRect.setIntersect(cropOffset, canvasRect);
        viewState.setCropViewRatio(croppedRect, ar);
    }

    /**
     * Hides the crop view and redraws the canvas, then posts a CenterEvent and a ScreenBase on the
     * default bus for other subscribers.
     */
    public void closeCropTool() {
        SaveView viewState = getViewState();
        viewState.hideCropView();
        editor.refreshCanvas();
        EventBus bus = EventBus.getDefault();
        bus.post(new CenterEvent());
        bus.post(new ScreenBase());
    }

    public final void applyCrop() {
        EditorPresenter ed = editor;
        Transform c = ed.renderer.imageTransform;
        LayerStack d = ed.documentState;
        int bmpW = d.canvasWidth, bmpH = d.canvasHeight;
        float x = cropBounds.left + cropOffset.left;
        float y = cropBounds.top + cropOffset.top;
        float w = cropBounds.width();
        float h = cropBounds.height();
        float s = c.scale;
        float cx = c.x, cy = c.y;
        float p = c.scale;
        // Convert the crop rectangle from screen space to normalized canvas coordinates.
        RectF resRect = new RectF();
        // Example: a 1000 by 800 canvas, transform x=100, y=50, scale 0.5, cropBounds at (150,
        // 100) sized 200 by 100 and a zero offset give left (150-100)/0.5/1000=0.1, top
        // (100-50)/0.5/800=0.125, right 0.1+200/0.5/1000=0.5, bottom 0.125+100/0.5/800=0.375. A
        // zero scale or canvas size makes these infinite or NaN.
        resRect.left = (x - cx) / p / bmpW;
        resRect.top = (y - cy) / p / bmpH;
        resRect.right = w / s / bmpW + resRect.left;
        resRect.bottom = h / s / bmpH + resRect.top;

        EditorPresenter editor = this.editor;
        // fullRect now holds the crop as fractions of the canvas, between 0 and 1 when the crop
        // lies inside it.
        editor.fullRect.set(resRect);

        FragmentNavigator backStack = editor.backStack;
        NavDestination navController = backStack.fullscreenNavController.getCurrentDestination();
        // The fullscreen controller moves to the save screen only from the empty destination;
        // anywhere else the crop is stored and the tool just closes.
        if (navController != null && navController.getId() == R.id.emptyFragment) {
            backStack.fullscreenNavController.navigate(R.id.toSave, new Bundle());
        }

        closeCropTool();
    }
}
