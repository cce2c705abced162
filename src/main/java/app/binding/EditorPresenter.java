/*
 * Drives the image editor: it builds the GL surface and its renderer, runs each message on the
 * main thread, the GL thread or the caller's thread, and moves touch input between the canvas,
 * eraser and mask handlers. An image comes in either from a view intent in the constructor or
 * through setDocument, and both routes lead to the crop screen. setCropRect then loads the cropped
 * bitmap with Glide and adds it as a layer on the GL thread. Text strokes are drawn into a
 * 1280×1280 bitmap and become a new or replaced layer with an eraser effect, or, in mask mode, the
 * selected layer's mask texture. The eraseMode and maskMode flags pick among these paths and
 * handlers, and a counter keeps nested loading requests to a single loading fragment.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.support.common.util.display.metrics.DensityUtils;

import core.app.main.di.DaggerActivityComponent;
import app.discover.AnalyticsLogger;
import app.discover.AppListRepository;
import app.texture.layers.LayerStack;
import app.texture.layers.FrameCopyTask;
import app.featured.texture.TextureManager;
import app.gl.ProgramLibrary;
import app.navigation.FragmentContainer;
import app.navigation.FragmentRoute;
import app.navigation.ScreenHandle;
import app.style.ImageStyleConstants;
import app.base.binding.ui.fragments.editor.events.EditorOpenedEvent;
import app.resources2.EditorState;
import app.resources2.CropTransformation;
import app.resources2.EditorHost;
import app.resources2.EditorTool;
import app.resources2.EventPoster;
import app.resources2.ItemRepository;
import app.resources2.ListCallbacks;
import app.resources2.LibraryItemRepository;
import app.resources2.TipPreferences;
import app.resources2.TouchDispatcher;
import app.resources2.events.EditorEvent;
import app.effects.EffectRegistry;
import app.effects.eraser.EraserZoomHandler;
import app.effects.eraser.EraserDragHandler;
import app.effects.texture.TextureEffect;
import app.effects.texture.TextureInfo;
import com.app.core.events.ui.CallbackEvent;
import app.base.core.events.ui.HideDropperEvent;
import com.app.core.events.ui.RefreshEvent;
import com.app.core.events.ui.ShowMainBottomEvent;
import app.gl.ShaderProgram;
import app.gl.Texture;
import app.render.gl.math.Point2;
import core.math.Transform;
import app.image.ImageItem;
import com.app.core.layers.LayerBase;
import com.app.core.layers.LayerTouchHandler;
import app.base.core.messages.ActionMessages;
import app.messages.NoArgMessage;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.messages.base.SimpleMessage;
import app.render.view.ImageRenderer;
import app.render.view.RenderState;
import app.text.TextStyle;
import app.textedit.editor.FontRepository;
import app.ui.ScreenType;

import com.norvero.abstracta.App;
import com.norvero.abstracta.Billing;
import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.glitch.GlitchHelper;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.ui.fragments.start.StartFragment;
import com.norvero.core.TouchHandlerBase;
import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.core.ui.views.DropperView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorPresenter implements EditorHost, RenderState {

    public AppListRepository cacheManager;
    public ImageSaver imageSaver;
    public TextureManager projectStore;
    public GlitchHelper glitchHelper;
    public Handler mainHandler;
    public DropperView dropperView;
    public TextureCache eventHolder;
    public GLSurfaceView glView;
    public MainHolder navigator;
    public FragmentActivity activity;
    public ProgramLibrary bitmapCache;
    public LayerTouchHandler canvasTouchHandler;
    public FragmentNavigator backStack;
    /**
     * Set only by setBusy and cleared by setVisible and refresh; setDocument2 uses it to pick the
     * eraser handler, and isReady returns it.
     */
    public boolean eraseMode = false;
    /**
     * Made true only by setVisible(true); while it is true, updateLayer and addLayer send strokes
     * to the mask path instead of making layers.
     */
    public boolean maskMode = false;
    /**
     * Counts loading requests that are still open: the loading fragment is routed when the count
     * goes from 0 to 1, and the loading container event is posted when it falls back to 0.
     */
    public int waitDialogCount = 0;
    /**
     * Soft brush texture given to every eraser effect attached in this class, so it must be set
     * before any layer is made.
     */
    public Texture brushConfig;
    public EraserDragHandler eraserTouchHandler;
    public EraserZoomHandler maskTouchHandler;
    public ImageRenderer renderer;
    public ShaderProgram primaryToolState;
    public ShaderProgram secondaryToolState;
    public RectF fullRect = new RectF(0, 0, 1, 1);
    public MessageListener uiEventHandler;
    public LayerStack documentState;
    public app.suite.editor.effects.EffectRegistry historyStore;
    public Billing billing;
    public AnalyticsLogger analyticsLogger;
    public ImageItem imageInfo;
    public TouchDispatcher touchDispatcher;
    /** The text editor's fonts, handed on through getSettings(). */
    public FontRepository fontRepository;

    public EditorPresenter() {
        imageSaver = new ImageSaver(this, "Abstracta", "a");
        eventHolder = new TextureCache();
        cacheManager = new AppListRepository();
        canvasTouchHandler = new LayerTouchHandler(this);
        new HashSet<>();
        // The activity comes from the app's Dagger component, so this object can only be built
        // once that provider holds an activity that has both the glView and the dropper views.
        activity = ((DaggerActivityComponent) App.appRoot).activityProvider.get();
        mainHandler = new Handler(Looper.getMainLooper());
        projectStore = App.component.getTextureManager();
        // The renderer calls back into this presenter for both its shader library and its render
        // queue.
        renderer = new ViewportRenderer(
                DensityUtils.dpToPx(50),
                DensityUtils.dpToPx(90));
        renderer.shaderLibrary = this;
        renderer.renderQueue = this;

        GLSurfaceView sc = activity.findViewById(R.id.glView);
        glView = sc;
        glView.setVisibility(View.VISIBLE);

        // A GLES 3 context is kept across pause so textures survive; frames are drawn only when
        // requestRender is called.
        glView.setEGLContextClientVersion(3);
        glView.setPreserveEGLContextOnPause(true);
        glView.setRenderer(renderer);
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        touchDispatcher = new TouchDispatcher();

        glView.setOnTouchListener(touchDispatcher);

        analyticsLogger = new AnalyticsLogger(activity);
        billing = new Billing(activity);
        fontRepository = new FontRepository(activity);
        dropperView = activity.findViewById(R.id.dropper);

        navigator = new MainHolder(this);
        backStack = new FragmentNavigator();
        Intent intent = activity.getIntent();
        // A view intent with data that opens goes straight to cropping; every other case falls
        // through to the start screen.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Opened with an image from another app
            Uri myUri = intent.getData();
            if (myUri != null) {
                Size size;
                // openInputStream's FileNotFoundException is an IOException, so an unreadable Uri
                // leaves size null and falls through to the start screen.
                try (InputStream stream = activity.getContentResolver().openInputStream(myUri)) {
                    // Only the bounds are decoded to get the image size
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(stream, null, options);
                    size = new Size(options.outWidth, options.outHeight);
                } catch (IOException e) {
                    size = null;
                }
                if (size != null) {
                    imageInfo = new ImageItem(myUri.toString(),
                            size.getWidth(),
                            size.getHeight());
                    backStack.onRouteChange(ScreenType.cropScreen);
                    // This returns only when the image could be opened. Otherwise the start
                    // screen is routed below.
                    return;
                }
            }
        }
        // Routes the start fragment into the main container.
        EventBus.getDefault().post(new FragmentRoute(StartFragment.class, FragmentContainerName.MAIN));
        // The editor has loaded: the start menu may appear (StartPresenter takes it when it registers).
        EventBus.getDefault().postSticky(new ScreenHandle());
    }

    /**
     * The work is queued, not run, when called off the GL thread; the GL job itself posts
     * END_BUSY, which balances the START_BUSY sent here.
     */
    @Override
    public void updateLayer(TextStyle textStyle) {
        onMessage(ActionMessages.START_BUSY);
        if (!maskMode)
            runOnGlThread(() -> eraseFromStrokeOnGl(textStyle));
        else
            runOnGlThread(() -> applyMaskStroke(textStyle));
        glView.requestRender();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onMessage(Message action) {
        // Ordinal 1 posts to the main looper, ordinal 2 runs on the GL thread, and any other value
        // runs right away on the calling thread; the mapping depends on the declaration order of
        // the thread type enum.
        switch (action.threadType.ordinal()) {
            case 1:
                mainHandler.post(() -> handleAction(action));
                break;
            case 2:
                runOnGlThread(() -> handleAction(action));
                break;
            default:
                handleAction(action);
                break;
        }
    }

    /**
     * Runs on the GL thread through addLayer, because the layer's textures are made from the
     * bitmap; it adds a new layer, whereas eraseFromStrokeOnGl replaces one.
     */
    public void eraseFromStroke(TextStyle strokeData) {
        Bitmap bitmap = drawText(
                new RectF(0, 0, 1280, 1280), strokeData);
        LayerBase bi = documentState.addLayerFromBitmap(strokeData, bitmap);
        bi.attachItem("eraserEffect");

        ((EraserParams) bi.effects.get("eraserEffect")).setSoftBrushTexture(brushConfig);
        refreshCanvas();
        onMessage(ActionMessages.END_BUSY);
    }

    @Override
    public EffectRegistry getToolbarState() {
        return historyStore;
    }

    @Override
    public ItemRepository getSettings() {
        // onDestroyHook runs before the fonts are returned.
        onDestroyHook();
        return fontRepository;
    }

    @Override
    public void runOnGlThread(Runnable runnable) {
        // A thread with no current EGL context has its work queued to the surface's render thread;
        // a thread that already has one runs the work at once, so nested GL calls stay in order
        // and synchronous.
        if (EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT)) {
            glView.queueEvent(runnable);
            return;
        }
        runnable.run();
    }

    /**
     * Requires a selected layer that carries an eraser effect. The style passed in is recoloured
     * red in place before drawing.
     */
    public void applyMaskPaint(TextStyle strokeData) {
        strokeData.color = Color.RED;
        Bitmap bitmap = drawText(new RectF(0, 0, 1280, 1280), strokeData);
        Texture texture = new Texture(bitmap);
        EraserParams p = (EraserParams) documentState.selectedLayer.effects.get("eraserEffect");
        // The old mask texture is released before the new one replaces it in the params map, so
        // its GL memory is not lost.
        if (p.getMaskTexture() != null) p.getMaskTexture().release();
        p.values.put(EraserParams.Param.MASK_TEXTURE, texture);

        onMessage(ActionMessages.END_BUSY);
        // Navigation is posted to the main thread because this runs on the GL thread.
        mainHandler.post(this::goBackFromPaint);
    }

    @Override
    public void invalidateView() {
        glView.requestRender();
    }

    @Override
    public EditorState getState() {
        return billing;
    }

    public void goBackFromPaint() {
        backStack.onBackToPreviousFragmentEvent(null);
    }

    @Override
    public MainHolder getImageState() {
        return navigator;
    }

    @Override
    public String getTitle() {
        return "1.0";
    }

    @Override
    public String getPath() {
        return activity.getPackageName();
    }

    public void goBackFromMask() {
        backStack.onBackToPreviousFragmentEvent(null);
    }

    /**
     * The eraser and mask handlers must be assigned before this runs. It leaves both modes,
     * recentres the image and gives touches back to the canvas handler.
     */
    @Override
    public void refresh() {
        eraseMode = false;
        maskMode = false;
        maskTouchHandler.target = null;
        eraserTouchHandler.target = null;
        onMessage(ImageStyleConstants.centerImageStyle);
        refreshCanvas();
    }

    @Override
    public Transform getCanvasHolder() {
        return renderer.imageTransform;
    }

    /**
     * Each layer is released before the lists are cleared, so their GL resources are freed while
     * they are still reachable.
     */
    public void clearEffects() {
        LayerStack p = documentState;
        for (LayerBase bi : p.layers) bi.release();
        p.layers.clear();
        p.thumbnails.clear();
        p.mergedLayerCount = 0;
        p.smoothing = true;
    }

    public void eraseFromStrokeOnGl(TextStyle strokeData) {
        Bitmap bitmap = drawText(new RectF(0, 0, 1280, 1280), strokeData);
        // replaceLayer is used here, so updateLayer swaps the stroke's layer for the new one
        // instead of stacking another.
        LayerBase bi = documentState.replaceLayer(strokeData, bitmap);
        bi.attachItem("eraserEffect");
        ((EraserParams) bi.effects.get("eraserEffect")).setSoftBrushTexture(brushConfig);
        refreshCanvas();
        onMessage(ActionMessages.END_BUSY);
    }


    public final void setDocument2(LayerBase doc) {
        if (doc != null) {
            GlitchHelper helper = glitchHelper;
            // Every glitch texture of the layer is kept under temp/<layer id>/
            for (TextureInfo texture : helper.allEffects) {
                // For layer id 7, a texture named n gets the path <files dir>/temp/7/n.jpg.
                texture.path = new StringBuilder().append(helper.context.getFilesDir().toString()).append("/")
                        .append("temp").append("/").append(doc.id).append("/")
                        .append(texture.name).append(".jpg").toString();
            }
            // Only one handler gets the layer's target: the eraser handler in erase mode, the mask
            // handler in mask mode, and otherwise the canvas handler.
            if (eraseMode)
                eraserTouchHandler.target = (EraserParams) doc.effects.get("eraserEffect");
            else if (maskMode)
                maskTouchHandler.target = (EraserParams) doc.effects.get("eraserEffect");
            else
                canvasTouchHandler.layer = doc;
        } else {
            // With no document, touches are passed to no handler.
            touchDispatcher.setHandler(null);
        }
    }

    /**
     * Same as applyMaskPaint and reached from updateLayer; it also turns the style red, swaps the
     * mask texture, then returns from the mask screen on the main thread.
     */
    public void applyMaskStroke(TextStyle strokeData) {
        strokeData.color = Color.RED;
        Bitmap bitmap = drawText(new RectF(0, 0, 1280, 1280), strokeData);
        Texture texture = new Texture(bitmap);
        EraserParams p = (EraserParams) documentState.selectedLayer.effects.get("eraserEffect");
        if (p.getMaskTexture() != null) p.getMaskTexture().release();
        p.values.put(EraserParams.Param.MASK_TEXTURE, texture);
        onMessage(ActionMessages.END_BUSY);
        mainHandler
                .post(this::goBackFromMask);
    }

    @Override
    public ListCallbacks getTouchHandler() {
        return cacheManager;
    }

    public final void handleAction(Message action) {
        String loadingMsg = null;
        // Rendering switches and loading show or hide are handled here; closeApp and
        // requestPermissions go to uiEventHandler, and every other name goes to the back stack
        // navigator.
        switch (action.name) {
            case "centerImage":
                renderer.dirty = true;
                glView.requestRender();
                break;
            case "turnOnRendering":
                renderer.ready = true;
                glView.requestRender();
                break;
            case "turnOffRendering":
                renderer.ready = false;
                glView.requestRender();
                break;
            case "showLoading":
                if (action instanceof SimpleMessage) {
                    // A SimpleMessage shows the loading screen with an empty message; any other
                    // message leaves it null.
                    loadingMsg = "";
                } else {
                    NoArgMessage message = (NoArgMessage) action;
                }
                showLoadingIndicator(loadingMsg);
                break;
            case "hideLoading":
                hideLoadingIndicator();
                break;
            case "closeApp":
            case "requestPermissions":
                uiEventHandler.onMessage(action);
                break;
            default:
                backStack.onMessage(action);
                break;
        }
    }

    /**
     * Points the canvas handler at whatever layer is selected now and makes it the active touch
     * handler.
     */
    public void refreshCanvas() {
        canvasTouchHandler.layer = documentState.selectedLayer;
        touchDispatcher.setHandler(canvasTouchHandler);
    }

    public final void hideLoadingIndicator() {
        // A hide with no open request does nothing. For example, two shows then two hides step the
        // count 1, 2, 1, 0, and only the last hide posts.
        if (waitDialogCount > 0) {
            if (--waitDialogCount == 0)
                EventBus.getDefault().post(new FragmentContainer(FragmentContainerName.LOADING));
        }
    }


    @Override
    public AnalyticsLogger getEffects() {
        return analyticsLogger;
    }

    public void openEditorFragments() {
        // The new blank layer gets the standard effects before it becomes the touch target and the
        // selection is announced.
        prepareEffects(documentState.createBlankLayer(-1));
        refreshCanvas();

        documentState.notifySelectionChanged();

        EventBus b = EventBus.getDefault();
        b.post(new EditorOpenedEvent());
        // The RefreshEvent also reaches onHideLoadingEvent here, which takes back one loading
        // request.
        b.post(new RefreshEvent());
    }

    /**
     * Attaches the glitch, adjust and eraser effects in that order, then queues the glitch render
     * through the effect's own host on the GL thread.
     */
    public void prepareEffects(LayerBase doc) {
        doc.attachItem("glitchEffect");
        doc.attachItem("adjustEffect");
        doc.attachItem("eraserEffect");
        ((EraserParams) doc.effects.get("eraserEffect")).setSoftBrushTexture(brushConfig);
        TextureEffect effect = glitchHelper;
        effect.appContext.runOnGlThread(() -> effect.render(doc));
    }

    public final void showLoadingIndicator(String loadingMsg) {
        if (waitDialogCount == 0) {
            waitDialogCount = 1;
            Bundle args = new Bundle();
            args.putString("loadingMsg", loadingMsg);
            EventBus bus = EventBus.getDefault();
            FragmentRoute route = new FragmentRoute(LoadingFragment.class, args,
                    FragmentContainerName.LOADING);
            // Kept off the back stack, so pressing back does not return to the loading screen.
            route.addToBackStack = false;
            bus.post(route);
        } else ++waitDialogCount;
    }

    @Override
    public ImageItem getDocument() {
        return imageInfo;
    }

    @Override
    public boolean isBusy() {
        // Returns true only when there is an active network and it is connected; no active network
        // gives false.
        NetworkInfo activeNetwork =
                ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void setBusy(boolean visible) {
        // Erase mode and mask mode are mutually exclusive. Entering erase mode clears the mask
        // handler's target, and leaving it gives touches back to the canvas handler on the
        // selected layer. With no layer selected, no handler takes touches.
        LayerBase bi = documentState.selectedLayer;
        TouchHandlerBase h = bi == null ? null : visible ? eraserTouchHandler : canvasTouchHandler;
        if (visible) {
            EraserParams p = bi == null ? null : (EraserParams) bi.effects.get("eraserEffect");
            maskTouchHandler.target = null;
            eraserTouchHandler.target = p;
        } else {
            eraserTouchHandler.target = null;
            canvasTouchHandler.layer = bi;
            // The image is recentred only when leaving erase mode.
            onMessage(ImageStyleConstants.centerImageStyle);
        }
        eraseMode = visible;
        maskMode = false;
        touchDispatcher.setHandler(h);
    }

    @Override
    public void setCropRect(RectF bounds) {
        // Example: a 4000×3000 image with a half-by-half crop gives w=2000, h=1500; the cap of
        // 1920 gives factor min(0.96, 1.28)=0.96, so h=1440 and w=1920 after the compound
        // assignments cast back to int, and the Glide target becomes 3840×2880.
        int w = (int) (imageInfo.width * bounds.width());
        int h = (int) (imageInfo.height * bounds.height());
        float scale = 1920.0f;
        if (w > scale || h > scale) {
            float scaleFactor = Math.min(scale / w, scale / h);
            h *= scaleFactor;
            w *= scaleFactor;
        }

        // handleAction runs START_BUSY right here on the calling thread, whatever its thread type;
        // END_BUSY comes later from applyBitmap or onLoadFailed.
        handleAction(ActionMessages.START_BUSY);
        FragmentActivity activity = this.activity;
        Glide.with(activity)
                .asBitmap()
                .load(imageInfo.path)
                .transform(new CropTransformation(bounds))
                // Glide scales the whole image to the target before the crop, so the target is the
                // whole image at the crop's scale: the crop then comes out w x h.
                .into(new CustomTarget<Bitmap>((int) (w / bounds.width()), (int) (h / bounds.height())) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap goes to the GL thread because the layer builds textures from
                        // it.
                        renderer.dirty = true;
                        runOnGlThread(() -> applyBitmap(bitmap));
                        glView.requestRender();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load ends the busy state and leaves the crop screen.
                        onMessage(ActionMessages.END_BUSY);
                        backStack.onBackToPreviousFragmentEvent(null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    public void applyBitmap(Bitmap bitmap) {
                        LayerBase bi = documentState.addImageLayer(bitmap, false);
                        bi.attachItem("eraserEffect");
                        ((EraserParams) bi.effects.get("eraserEffect")).setSoftBrushTexture(brushConfig);
                        refreshCanvas();
                        // Sets the flag that opens the layer list automatically once an image
                        // layer exists.
                        App.component.appSettings().setFlag("autoOpenLayerList", true);
                        onMessage(ActionMessages.END_BUSY);
                    }
                });
        // The path was already passed to Glide, so the document is cleared while the load is still
        // running.
        imageInfo = null;
    }

    /**
     * Unlike setBusy, this requires a selected layer, since its eraser effect is read at once;
     * both branches recentre the image.
     */
    @Override
    public void setVisible(boolean visible) {
        LayerBase bi = documentState.selectedLayer;
        TouchHandlerBase h;
        if (visible) {
            EraserParams p = (EraserParams) bi.effects.get("eraserEffect");
            eraserTouchHandler.target = null;
            maskTouchHandler.target = p;
            onMessage(ImageStyleConstants.centerImageStyle);
            h = maskTouchHandler;
        } else {
            maskTouchHandler.target = null;
            canvasTouchHandler.layer = bi;
            onMessage(ImageStyleConstants.centerImageStyle);
            h = canvasTouchHandler;
        }
        maskMode = visible;
        eraseMode = false;
        touchDispatcher.setHandler(h);
    }

    @Override
    public ProgramLibrary getBitmapCache() {
        return bitmapCache;
    }

    @Override
    public void addLayer(TextStyle textStyle) {
        // Same as updateLayer, but outside mask mode the stroke becomes a new layer.
        onMessage(ActionMessages.START_BUSY);
        if (!maskMode)
            runOnGlThread(() -> eraseFromStroke(textStyle));
        else
            runOnGlThread(() -> applyMaskPaint(textStyle));
        glView.requestRender();
    }

    @Override
    public void onReset() {
        glView.requestRender();
    }

    public void onDestroyHook() {

    }

    @Override
    public void sendEvent(EditorEvent d) {
        EventPoster.postEvent(this, d);
    }

    @Override
    public boolean isReady() {
        // Reports whether erase mode is on.
        return eraseMode;
    }

    @Override
    public EditorTool getTouchController() {
        return documentState;
    }

    @Override
    public LibraryItemRepository getTools() {
        return backStack;
    }

    @Override
    public void setDocument(ImageItem document) {
        // Replaces the current image and routes to cropping; setCropRect later uses its path and
        // size.
        imageInfo = document;
        backStack.onRouteChange(ScreenType.cropScreen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideDropperEvent(HideDropperEvent event) {
        // Hides the dropper and drops its listener, so a pending pick is never delivered.
        dropperView.setVisibility(View.INVISIBLE);
        dropperView.setDropperViewListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoadingEvent(RefreshEvent event) {
        // Each RefreshEvent takes back one open loading request.
        hideLoadingIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDropperEvent(final CallbackEvent event) {
        final CallbackEvent.Callback listener = event.callback;
        Point2 p = dropperView.position;
        // The dropper starts centred horizontally, a quarter of the way down the view.
        final float x = dropperView.getWidth() / 2.0f;
        final float y = dropperView.getHeight() / 4.0f;
        p.x = x;
        p.y = y;
        LayerStack model = documentState;
        Point2 pos = dropperView.getPos();
        EditorTool.IndexListener colorListener = new EditorTool.IndexListener() {
            @Override
            public void onIndexSelected(int argbColor) {
                dropperView.setColor(argbColor);
            }
        };
        // The color under the dropper is read on the GL thread
        model.host.runOnGlThread(new FrameCopyTask(model, pos, colorListener));

        dropperView.setVisibility(View.VISIBLE);
        dropperView.setDropperViewListener(new DropperView.DropperListener() {
            @Override
            public void onColorPicked(DropperView view) {
                dropperView.setVisibility(View.INVISIBLE);
                dropperView.setDropperViewListener(null);
                // The callback may be null; the dropper still closes.
                if (listener != null)
                    listener.onResult(view.getColor());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingEvent(ShowMainBottomEvent event) {
        // The event's tag becomes the loading message.
        showLoadingIndicator(event.tag);
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // Posts even when already on the main thread, so the runnable always runs later, never
        // inline.
        mainHandler.post(runnable);
    }

    /**
     * Draws the style's text, wrapped and aligned, into a transparent bitmap the size of bounds.
     */
    public static Bitmap drawText(RectF bounds, TextStyle style) {
        Bitmap bitmap = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        TextPaint paint = new TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(style.color);
        // Text size is a tenth of the height: 128 px for the 1280-pixel bitmaps used here.
        paint.setTextSize(bounds.height() / 10f);
        paint.setLetterSpacing(style.letterSpacing);
        // The chosen font's own typeface; a style without one falls back to the family by name.
        paint.setTypeface(style.token != null ? style.token.typeface : Typeface.create(style.fontFamily, Typeface.NORMAL));
        // Lines wrap at the bitmap width; a negative maxLines means no line limit.
        StaticLayout layout = StaticLayout.Builder.obtain(style.text, 0, style.text.length(), paint, (int) bounds.width())
                .setAlignment(style.alignment)
                .setLineSpacing(0f, style.lineSpacing)
                .setMaxLines(style.maxLines < 0 ? Integer.MAX_VALUE : style.maxLines)
                .build();
        Canvas canvas = new Canvas(bitmap);
        // Centres the text block vertically: a layout 256 px tall in 1280 px starts 512 px down.
        canvas.translate(bounds.left, bounds.top + (bounds.height() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        return bitmap;
    }

    @Override
    public TipPreferences getPreferences() {
        // Tips preferences are the app-wide settings from the component.
        return App.component.appSettings();
    }
}
