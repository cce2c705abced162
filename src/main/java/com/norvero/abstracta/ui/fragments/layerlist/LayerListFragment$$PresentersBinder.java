package com.norvero.abstracta.ui.fragments.layerlist;

import app.layerlist.LayerListPresenterBinder;

/**
 * The name Moxy looks up for LayerListFragment (its presenter binder); the hand-kept LayerListPresenterBinder does the work.
 */
public class LayerListFragment$$PresentersBinder extends LayerListPresenterBinder {
}
