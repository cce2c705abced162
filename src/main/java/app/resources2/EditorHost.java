/*
 * Interface through which editor components reach the running editor: its busy and visible flags,
 * the current document, its state and repositories, the touch objects, and a way to run work on
 * the GL or main thread and to redraw. Messages arrive through MessageListener.onMessage, and
 * postMessage is a thin path into it.
 */
package app.resources2;

import android.content.Context;
import android.graphics.RectF;

import app.binding.MainHolder;
import app.effects.EffectRegistry;
import app.discover.AnalyticsLogger;
import app.resources2.events.EditorEvent;
import app.gl.ProgramLibrary;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.image.ImageItem;
import core.math.Transform;
import app.text.TextStyle;

public interface EditorHost extends MessageListener {

    boolean isBusy();
    void setBusy(boolean value);

    TipPreferences getPreferences();

    String getTitle();
    void setVisible(boolean value);

    void setDocument(ImageItem cropOptions);
    ImageItem getDocument();

    EditorState getState();
    LibraryItemRepository getTools();
    ItemRepository getSettings();
    MainHolder getImageState();
    Transform getCanvasHolder();
    ProgramLibrary getBitmapCache();
    AnalyticsLogger getEffects();

    String getPath();
    EffectRegistry getToolbarState();
    ListCallbacks getTouchHandler();
    EditorTool getTouchController();

    void setCropRect(RectF source);
    boolean isReady();

    Context getContext();
    void updateLayer(TextStyle style);
    void addLayer(TextStyle style);

    void sendEvent(EditorEvent event);
    /** The eraser's name for onMessage, which posts the message to the thread it names. */
    default void postMessage(Message message) {
        // Delegates straight to onMessage, so an implementation supplies only onMessage and both
        // names behave the same.
        onMessage(message);
    }
    /**
     * AnimationRunner posts opacity changes through runOnGlThread but calls invalidateView directly
     * from its worker thread.
     */
    void runOnGlThread(Runnable runnable);
    void runOnMainThread(Runnable runnable);
    /**
     * EditorTool.animateAfterLoad calls this once for stacks of fewer than three layers in place
     * of the opacity animation.
     */
    void invalidateView();
    void refresh();
    void onReset();

}
