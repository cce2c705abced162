/*
 * Delivers offset to a listener's setBrushContourOffset handler, with category UI and marked for
 * the main thread.
 */
package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourOffsetMessage extends Message {

    public float offset;

    public BrushContourOffsetMessage(float offset) {
        super("setBrushContourOffset", "UI", ThreadType.MAIN);
        this.offset = offset;
    }
}
