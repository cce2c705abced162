package com.norvero.abstracta.ui.fragments.start;

import app.start.StartPresenterBinder;

/**
 * The name Moxy looks up for StartFragment (its presenter binder); the hand-kept StartPresenterBinder does the work.
 */
public class StartFragment$$PresentersBinder extends StartPresenterBinder {
}
