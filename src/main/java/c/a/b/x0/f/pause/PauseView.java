package c.a.b.x0.f.pause;

import c.c.a.f;

import app.messages.base.MessageListener;

/**
 * handleMsg comes from MessageListener, so this view also takes messages.
 */
public interface PauseView extends f, MessageListener {
    void setGoProVisible(boolean visible);
}
