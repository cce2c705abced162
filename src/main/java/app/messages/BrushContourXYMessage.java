/*
 * Delivers one position as two floats to a listener's setBrushContourXY handler, with category UI
 * and marked for the main thread.
 */
package app.messages;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class BrushContourXYMessage extends Message {

    public float x;
    public float y;

    public BrushContourXYMessage(float x, float y) {
        super("setBrushContourXY", "UI", ThreadType.MAIN);
        this.x = x;
        this.y = y;
    }
}
