package app.messages;

import androidx.fragment.app.Fragment;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class SetBottomPanelMessage extends Message {

    public SetBottomPanelMessage(Fragment panel) {
        // Only the name and ThreadType.MAIN end up on the base Message.
        super("setBottomPanel", "UI", ThreadType.MAIN);
    }
}
