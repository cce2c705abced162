package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.layerlist.LayerListPresenter;

/**
 * Five buttons share one presenter. The constructor assigns the fields in parameter order.
 */
public abstract class FiveButtonBinding extends ViewDataBinding {
public final Button firstButton;
public final Button secondButton;
public final Button thirdButton;
public final Button fourthButton;
public final Button fifthButton;
public LayerListPresenter mPresenter;

public FiveButtonBinding(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, Button button5) {
super(obj, view, i);
this.firstButton = button;
this.secondButton = button2;
this.thirdButton = button3;
this.fourthButton = button4;
this.fifthButton = button5;
}

/**
 * Implementations must set mPresenter, because click handling reads it.
 */
public abstract void setPresenter(LayerListPresenter presenter);
}
