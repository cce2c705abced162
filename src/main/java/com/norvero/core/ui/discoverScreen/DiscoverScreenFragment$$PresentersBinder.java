package com.norvero.core.ui.discoverScreen;

import app.discover2.DiscoverPresenterBinder;

/**
 * The name Moxy looks up for DiscoverScreenFragment (its presenter binder); the hand-kept DiscoverPresenterBinder does the work.
 */
public class DiscoverScreenFragment$$PresentersBinder extends DiscoverPresenterBinder {
}
