/*
 * Delivers aRadius to a listener's setBrushContourARadius handler, with category UI and marked for
 * the main thread.
 */
package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourARadiusMessage extends Message {

    public float aRadius;

    public BrushContourARadiusMessage(float aRadius) {
        super("setBrushContourARadius", "UI", ThreadType.MAIN);
        this.aRadius = aRadius;
    }
}
