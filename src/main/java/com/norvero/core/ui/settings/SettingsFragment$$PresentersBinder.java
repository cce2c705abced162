package com.norvero.core.ui.settings;

import app.settings.presenter.SettingsPresenterBinder;

/**
 * The name Moxy looks up for SettingsFragment (its presenter binder); the hand-kept SettingsPresenterBinder does the work.
 */
public class SettingsFragment$$PresentersBinder extends SettingsPresenterBinder {
}
