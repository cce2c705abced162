/*
 * Calls the start presenter makes on its screen, plus message handling.
 */
package app.start;

import app.messages.base.MessageListener;

public interface StartView extends moxy.MvpView, MessageListener {
    void startTitleAnimation();
    void setGoProVisible(boolean visible);
}
