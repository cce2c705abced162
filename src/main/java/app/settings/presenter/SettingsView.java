/*
 * Settings screen contract: it receives the version text and, through MessageListener, messages.
 */
package app.settings.presenter;

import app.messages.base.MessageListener;

import c.c.a.f;

public interface SettingsView extends f, MessageListener {
    void setAppVersion(String version);
}
