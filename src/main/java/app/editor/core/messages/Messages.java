package app.editor.core.messages;

import app.messages.base.Message;
import app.messages.base.SimpleMessage;
import com.norvero.core.messages.messageBase.ThreadType;

/**
 * Messages the eraser touch handler sends to the editor while a stroke or a pinch runs.
 */
public final class Messages {
    public static final Message DRAG_START = new SimpleMessage("eraserTouchDown", "eraser", ThreadType.MAIN);
    public static final Message DRAG_END = new SimpleMessage("eraserTouchUp", "eraser", ThreadType.MAIN);
    public static final Message ZOOM = new SimpleMessage("canvasZoom", "eraser", ThreadType.MAIN);
    // A full screen (crop) opened over the canvas: rendering stops and the loader shows until its
    // image has loaded.
    public static final Message SCREEN_OPENED = new SimpleMessage("turnOffRendering", "screen", ThreadType.MAIN);
    public static final Message CROP_OPENED = new SimpleMessage("showLoading", "crop", ThreadType.MAIN);
    public static final Message LOADING_FINISHED = new SimpleMessage("hideLoading", "crop", ThreadType.MAIN);
}
