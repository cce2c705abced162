/*
 * Delivers radius to a listener's setBrushContourRadius handler, with category UI and marked for
 * the main thread.
 */
package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourRadiusMessage extends Message {

    public float radius;

    public BrushContourRadiusMessage(float radius) {
        super("setBrushContourRadius", "UI", ThreadType.MAIN);
        this.radius = radius;
    }
}
