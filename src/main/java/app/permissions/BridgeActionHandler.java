package app.permissions;

import app.messages.DefaultMessage;
import app.messages.base.Message;
import app.messages.base.MessageListener;

import c.c.a.d;

/**
 * Maps message names to PermissionsListener calls on h. Names not listed are ignored.
 */
public class BridgeActionHandler extends d<PermissionsListener> implements MessageListener {

    @Override
    public void onMessage(Message message) {
        String messageName = message.name;
        // A null message name throws NullPointerException in this string switch.
        switch (messageName) {
            case "requestPermissions":
                DefaultMessage m = (DefaultMessage) message;
                h.requestPermissions(null, null);
                break;
            case "closeApp":
                h.closeApp();
                break;
        }
    }

    @Override
    public void dispose() {
        throw null;
    }
}
