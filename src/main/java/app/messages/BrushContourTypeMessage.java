/*
 * Delivers an EraserParams.BrushType to a listener's setBrushContourType handler through
 * MessageDispatcher, with category UI and marked for the main thread.
 */
package app.messages;

import app.messages.base.Message;

import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourTypeMessage extends Message {

    public EraserParams.BrushType type;

    public BrushContourTypeMessage(EraserParams.BrushType type) {
        super("setBrushContourType", "UI", ThreadType.MAIN);
        this.type = type;
    }
}
