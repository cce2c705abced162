package app.messages;

import app.messages.base.Message;
import app.social.core.callbacks.PermissionCallback;

public class DefaultMessage extends Message {
    /** For "requestPermissions": the permissions asked for and who hears the answer. */
    public String[] permissions;
    public PermissionCallback callback;

    /**
     * Protected, so only subclasses and this package build it. The name is null and threadType
     * stays NONE.
     */
    protected DefaultMessage() {
        super(null, null);
    }

    public String[] getPermissions() {
        return permissions;
    }
}
