/*
 * A Message with a null name, which MessageDispatcher drops without calling anything.
 */
package app.messages;

import app.messages.base.Message;

public class NoArgMessage extends Message {

    protected NoArgMessage() {
        super(null, null);
    }
}
