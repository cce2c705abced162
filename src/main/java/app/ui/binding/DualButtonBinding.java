/*
 * Abstract binding for a two-button layout: it holds the background and foreground buttons and the
 * presenter that a subclass's setPresenter receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.layerlist.LayerListPresenter;

public abstract class DualButtonBinding extends ViewDataBinding {
public final Button backgroundButton;
public final Button foregroundButton;
public LayerListPresenter mPresenter;

public DualButtonBinding(Object obj, View view, int i, Button button, Button button2) {
super(obj, view, i);
this.backgroundButton = button;
this.foregroundButton = button2;
}

public abstract void setPresenter(LayerListPresenter presenter);
}
