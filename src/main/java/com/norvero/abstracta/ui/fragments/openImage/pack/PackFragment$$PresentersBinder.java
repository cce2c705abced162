package com.norvero.abstracta.ui.fragments.openImage.pack;

import c.a.b.x0.f.openimage.pack.PackPresenterProvider;

/**
 * The name Moxy looks up for PackFragment's presenters; the hand-kept PackPresenterProvider does the work.
 */
public class PackFragment$$PresentersBinder extends PackPresenterProvider {
}
