package com.norvero.abstracta.ui.fragments.pause;

import c.a.b.x0.f.pause.PausePresenterProvider;

/**
 * The name Moxy looks up for PauseFragment (its presenter binder); the hand-kept PausePresenterProvider does the work.
 */
public class PauseFragment$$PresentersBinder extends PausePresenterProvider {
}
