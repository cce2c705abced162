package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourOffsetMessage extends Message {

    public BrushContourOffsetMessage(float offset) {
        // Only this name and the MAIN thread type are stored on the base Message.
        super("setBrushContourOffset", "UI", ThreadType.MAIN);
    }
}
