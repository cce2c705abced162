package app.messages;

import app.messages.base.Message;

import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourTypeMessage extends Message {

    public BrushContourTypeMessage(EraserParams.BrushType type) {
        // The base fields receive this name and ThreadType.MAIN; nothing else is stored.
        super("setBrushContourType", "UI", ThreadType.MAIN);
    }
}
