/*
 * Shows a single tip page whose root view takes taps. A tap asks TipPresenter for the tip named by
 * "nextTipLayout", or closes the tip when that key is absent.
 */
package com.norvero.core.ui.tipFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.modules.core.ui.tip.TipPresenter;
import app.modules.core.ui.tip.TipView;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

/**
 * Shows one tip layout whose resource id is read from the arguments under "tipLayout".
 */
public class TipFragment extends MvpAppCompatFragment implements TipView {

    @InjectPresenter
    public TipPresenter presenter;

    public void onTipClicked(View view){
        // containsKey comes first because getInt returns 0 for a missing key. Arguments must have
        // been set, or getArguments returns null.
        if(getArguments().containsKey("nextTipLayout"))
            presenter.showNextTip(getArguments().getInt("nextTipLayout"));
        else
            presenter.closeTip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getArguments().getInt("tipLayout"), container, false);
        inflate.setOnClickListener(this::onTipClicked);
        return inflate;
    }

    @Override
    public void onMessage(Message msg) {
        MessageDispatcher.dispatch(this, msg);
    }
}
