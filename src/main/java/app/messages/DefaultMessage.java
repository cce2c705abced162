package app.messages;

import app.messages.base.Message;

public class DefaultMessage extends Message {
    /**
     * Protected, so only subclasses and this package build it. The name is null and threadType
     * stays NONE.
     */
    protected DefaultMessage() {
        super(null, null);
    }
}
