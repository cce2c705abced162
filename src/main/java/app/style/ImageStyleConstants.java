/*
 * Declares one SimpleMessage constant, centerImage, sent on the main thread; interface fields are
 * static, so every implementer shares that instance.
 */
package app.style;

import app.messages.MessageSource;
import app.messages.base.SimpleMessage;

import com.norvero.core.messages.messageBase.ThreadType;

public interface ImageStyleConstants extends MessageSource {
    SimpleMessage centerImageStyle = new SimpleMessage("centerImage", "", ThreadType.MAIN);
}
