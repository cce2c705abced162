package app.messages;

import app.messages.base.Message;
import app.messages.base.SimpleMessage;
import com.norvero.core.messages.messageBase.ThreadType;

/**
 * Messages the eraser panel sends to the editor when the eraser (a tool that owns the canvas
 * touches) is switched on or off.
 */
public final class ToolMessages {
    public static final Message ERASER_ENABLED = new SimpleMessage("eraserEnabled", "tool", ThreadType.MAIN);
    public static final Message ERASER_DISABLED = new SimpleMessage("eraserDisabled", "tool", ThreadType.MAIN);
    public static final Message TOOL_ENABLED = new SimpleMessage("toolEnabled", "tool", ThreadType.MAIN);
    public static final Message TOOL_DISABLED = new SimpleMessage("toolDisabled", "tool", ThreadType.MAIN);
}
