package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourARadiusMessage extends Message {

    public BrushContourARadiusMessage(float aRadius) {
        // The base Message keeps just this name and ThreadType.MAIN.
        super("setBrushContourARadius", "UI", ThreadType.MAIN);
    }
}
