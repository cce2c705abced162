package app.core.events.ui;

/**
 * Asks the editor (FragmentNavigator) to show a short toast: the text in message or, when that is
 * null, the string resource messageResId.
 */
public class ShowToastEvent {

    public String message;
    public int messageResId;

    public ShowToastEvent(int messageResId) {
        this.messageResId = messageResId;
    }
}
