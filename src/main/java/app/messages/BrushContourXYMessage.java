package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourXYMessage extends Message {

    public BrushContourXYMessage(float x, float y) {
        // Only the message name and ThreadType.MAIN are kept on the base Message.
        super("setBrushContourXY", "UI", ThreadType.MAIN);
    }
}
