package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import c.a.b.x0.f.pause.PausePresenter;

/**
 * Field order differs from the parameter order. The fifth parameter is an unused LinearLayout, so
 * button5 and button6 become fifthButton and sixthButton.
 */
public abstract class SixButtonBinding extends ViewDataBinding {
public final Button firstButton;
public final Button fifthButton;
public final Button fourthButton;
public final Button secondButton;
public final Button sixthButton;
public final Button thirdButton;
public PausePresenter viewModel;

public SixButtonBinding(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, LinearLayout linearLayout, Button button5, Button button6) {
super(obj, view, i);
this.firstButton = button;
this.secondButton = button2;
this.thirdButton = button3;
this.fourthButton = button4;
this.fifthButton = button5;
this.sixthButton = button6;
}

/**
 * Stores the pause presenter that the layout's bindings use.
 */
public abstract void setViewModel(PausePresenter pausePresenter);
}
