package com.norvero.core.ui.layerList;

import app.masks.layers.LayerListPresenterBinder;

/**
 * The name Moxy looks up for LayerListFragment (its presenter binder); the hand-kept LayerListPresenterBinder does the work.
 */
public class LayerListFragment$$PresentersBinder extends LayerListPresenterBinder {
}
