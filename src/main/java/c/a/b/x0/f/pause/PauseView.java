/*
 * Pause screen contract: receives messages and toggles the go-pro control.
 */
package c.a.b.x0.f.pause;

import moxy.MvpView;

import app.messages.base.MessageListener;

public interface PauseView extends MvpView, MessageListener {
    void setGoProVisible(boolean visible);
}
