package app.editor.core.messages;

import app.messages.base.Message;
import app.messages.base.SimpleMessage;
import app.messages.base.ThreadType;

/**
 * Messages the eraser touch handler sends to the editor while a stroke or a pinch runs.
 */
public final class Messages {
    public static final Message DRAG_START = new SimpleMessage("eraserTouchDown", "eraser", ThreadType.MAIN);
    public static final Message DRAG_END = new SimpleMessage("eraserTouchUp", "eraser", ThreadType.MAIN);
    public static final Message ZOOM = new SimpleMessage("canvasZoom", "eraser", ThreadType.MAIN);
}
