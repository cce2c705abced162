/*
 * Carries a Fragment to a listener's setBottomPanel handler, with category UI and marked for the
 * main thread.
 */
package app.messages;

import androidx.fragment.app.Fragment;

import app.messages.base.Message;

import com.norvero.core.messages.messageBase.ThreadType;

public class SetBottomPanelMessage extends Message {

    public Fragment panel;

    public SetBottomPanelMessage(Fragment panel) {
        super("setBottomPanel", "UI", ThreadType.MAIN);
        this.panel = panel;
    }
}
