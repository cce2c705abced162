package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.layerlist.LayerListPresenter;

/**
 * Two buttons plus a presenter, which the subclass reads when a button is clicked.
 */
public abstract class DualButtonBinding extends ViewDataBinding {
public final Button firstButton;
public final Button secondButton;
public LayerListPresenter mPresenter;

public DualButtonBinding(Object obj, View view, int i, Button button, Button button2) {
super(obj, view, i);
this.firstButton = button;
this.secondButton = button2;
}

public abstract void setPresenter(LayerListPresenter presenter);
}
