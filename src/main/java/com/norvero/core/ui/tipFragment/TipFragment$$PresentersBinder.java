/*
 * Tells Moxy how to fill TipFragment's presenter field: providePresenter makes a new TipPresenter,
 * and bind casts it and assigns it to the fragment.
 */
package com.norvero.core.ui.tipFragment;

import app.modules.core.ui.tip.TipPresenter;

import java.util.Collections;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * The name Moxy looks up for TipFragment: binds its presenter field.
 */
public class TipFragment$$PresentersBinder extends PresenterBinder<TipFragment> {
    @Override
    public List<PresenterField<? super TipFragment>> getPresenterFields() {
        // The one field Moxy fills, named presenter, with no tag and of type TipPresenter.
        return Collections.singletonList(new PresenterField<TipFragment>("presenter", null, TipPresenter.class) {
            @Override
            public void bind(TipFragment target, MvpPresenter presenter) {
                // The cast holds because providePresenter below always returns a TipPresenter.
                target.presenter = (TipPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(TipFragment target) {
                return new TipPresenter();
            }
        });
    }
}
