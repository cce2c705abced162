package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourRadiusMessage extends Message {

    public BrushContourRadiusMessage(float radius) {
        // The stored state is the name plus ThreadType.MAIN, overriding the NONE default.
        super("setBrushContourRadius", "UI", ThreadType.MAIN);
    }
}
