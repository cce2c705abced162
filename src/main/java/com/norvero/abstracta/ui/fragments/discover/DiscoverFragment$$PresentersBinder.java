package com.norvero.abstracta.ui.fragments.discover;

import app.discover.presenter.DiscoverBinderProvider;

/**
 * The name Moxy looks up for DiscoverFragment's presenters; the hand-kept DiscoverBinderProvider does the work.
 */
public class DiscoverFragment$$PresentersBinder extends DiscoverBinderProvider {
}
