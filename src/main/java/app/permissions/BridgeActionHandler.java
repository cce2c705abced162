/*
 * Turns incoming messages into view commands: onMessage picks by message name and forwards each
 * recognised request to the presenter's view state.
 */
package app.permissions;

import app.messages.DefaultMessage;
import app.messages.base.Message;
import app.messages.base.MessageListener;

import moxy.MvpPresenter;

public class BridgeActionHandler extends MvpPresenter<PermissionsListener> implements MessageListener {

    @Override
    public void onMessage(Message message) {
        String messageName = message.name;
        // Names other than these two fall through unhandled, and a requestPermissions message must
        // be a DefaultMessage or the cast fails.
        switch (messageName) {
            case "requestPermissions":
                DefaultMessage m = (DefaultMessage) message;
                getViewState().requestPermissions(m.getPermissions(), m.callback);
                break;
            case "closeApp":
                getViewState().closeApp();
                break;
        }
    }

    public void dispose() {
        throw null;
    }
}
