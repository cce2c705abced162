package app.base.core.messages;

import app.messages.base.Message;
import app.messages.base.SimpleMessage;

import com.norvero.core.messages.messageBase.ThreadType;

/**
 * The editor's busy state: START_BUSY shows the loading overlay, END_BUSY hides it again (both on
 * the main thread; EditorPresenter counts them).
 */
public final class ActionMessages {

    public static final Message START_BUSY = new SimpleMessage("showLoading", "editor", ThreadType.MAIN);
    public static final Message END_BUSY = new SimpleMessage("hideLoading", "editor", ThreadType.MAIN);

    private ActionMessages() {
    }
}
