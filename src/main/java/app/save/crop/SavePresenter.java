package app.save.crop;

import android.graphics.RectF;
import android.os.Bundle;

import app.resources2.TouchDispatcher;
import com.app.core.events.BackPressedEvent;
import com.app.core.events.viewer.CenterEvent;
import app.main.core.math.Point2;
import app.ui.crop.AspectRatioItem;
import app.binding.EditorPresenter;
import app.binding.FragmentNavigator;
import app.binding.TouchGestureHandler;
import app.main.editor.di.AppComponent;
import app.texture.layers.LayerStack;
import app.navigation.ScreenBase;
import app.navigation.ScreenData;

import c.c.a.d;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.core.TouchHandlerBase;
import com.norvero.core.ui.views.CropView;

import org.greenrobot.eventbus.ThreadMode;

import r.u.j;

import z.a.a.c_2;
import z.a.a.l;

/**
 * cropBounds follows the crop view's rectangle; cropOffset is added to it only when applyCrop
 * converts the crop.
 */
public class SavePresenter extends d<SaveView> implements CropView.CropListener {
    public RectF cropOffset = new RectF(), cropBounds = new RectF();
    public CropView.AspectRatio aspectRatio = CropView.AspectRatio.FREE;
    public EditorPresenter editor = ((AppComponent) App.appRoot).editorPresenter();

    /**
     * Only records the rectangle; nothing reaches the editor until applyCrop runs.
     */
    @Override
    public void onCropRectChanged(RectF cropRect) {
        cropBounds.set(cropRect);
    }

    @Override
    public void l0() {
        c_2.c().m(this);
    }

    @Override
    public void n0() {
        h.setAspectRatioActive(aspectRatio, true);
        EditorPresenter ed = editor;
        // Swap the active touch handler for the gesture handler.
        TouchHandlerBase handler = new TouchGestureHandler(ed);
        TouchDispatcher dispatcher = ed.touchDispatcher;
        TouchHandlerBase previous = dispatcher.touchHandler;
        if (previous != null) {
            previous.detach();
        }
        dispatcher.touchHandler = handler;
        handler.attach();
        c_2.c().k(this);
    }

    /**
     * Back press closes the tool without applying the crop.
     */
    @l(priority = 0, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        closeCropTool();
    }

    @SuppressWarnings("unused")
    public void applyWhenVisible(boolean isVisible) {
        if (isVisible) applyCrop();
    }

    @l(threadMode = ThreadMode.POSTING)
    public void onCanvasTouchUpEvent(ScreenData data) {
    }

    public void onCropRectChanged2(RectF cropRect) {
        h.setCropRect(cropRect);
    }

    public void onAspectRatioSelected(AspectRatioItem item) {
        // The old ratio is deactivated before aspectRatio is reassigned, otherwise the old item
        // would stay marked active.
        h.setAspectRatioActive(aspectRatio, false);
        aspectRatio = item.ratio;
        h.setAspectRatioActive(aspectRatio, true);
        SaveView viewState = h;
        CropView.AspectRatio ar = aspectRatio;
        EditorPresenter ed = editor;
        Point2 c = ed.renderer.camera;
        LayerStack d = ed.documentState;
        // Canvas bounds on screen: camera (10,20), scale 0.5 and canvas 800x600 give
        // (10,20,410,320).
        RectF canvasRect = new RectF(c.x, c.y, c.x + d.canvasWidth * c.scale, c.y + d.canvasHeight * c.scale);
        RectF croppedRect = new RectF();
        // When the two rectangles do not meet, croppedRect keeps its all-zero default.
        croppedRect.setIntersect(cropOffset, canvasRect);
        viewState.setCropViewRatio(croppedRect, ar);
    }

    /**
     * Shared exit for back press and applyCrop; applyCrop writes fullRect before calling it.
     */
    public void closeCropTool() {
        SaveView viewState = h;
        viewState.hideCropView();
        editor.refreshCanvas();
        c_2 bus = c_2.c();
        bus.g(new CenterEvent());
        bus.g(new ScreenBase());
    }

    public final void applyCrop() {
        EditorPresenter ed = editor;
        Point2 c = ed.renderer.camera;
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
        // Yields canvas fractions: left 100 plus offset 20, camera x 20, scale 2 and width 500
        // give (120-20)/2/500 = 0.1.
        resRect.left = (x - cx) / p / bmpW;
        resRect.top = (y - cy) / p / bmpH;
        // Right is left plus the width fraction: 400 / 2 / 500 = 0.4, so right is 0.5.
        resRect.right = w / s / bmpW + resRect.left;
        resRect.bottom = h / s / bmpH + resRect.top;

        EditorPresenter editor = this.editor;
        editor.fullRect.set(resRect);

        FragmentNavigator backStack = editor.backStack;
        j navController = backStack.fullscreenNavController.d();
        // Skipped when d() returns null; the crop tool is closed either way.
        if (navController != null && navController.g == R.id.emptyFragment) {
            backStack.fullscreenNavController.f(R.id.toSave, new Bundle());
        }

        closeCropTool();
    }
}
