package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import c.a.b.x0.f.pause.PausePresenter;

/**
 * Field order differs from the parameter order. The fifth parameter is an unused LinearLayout, so
 * button5 and button6 become goProButton and newImageButton.
 */
public abstract class SixButtonBinding extends ViewDataBinding {
public final Button resumeButton;
public final Button goProButton;
public final Button settingsButton;
public final Button helpButton;
public final Button newImageButton;
public final Button discoverButton;
public PausePresenter viewModel;

public SixButtonBinding(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, LinearLayout linearLayout, Button button5, Button button6) {
super(obj, view, i);
this.resumeButton = button;
this.helpButton = button2;
this.discoverButton = button3;
this.settingsButton = button4;
this.goProButton = button5;
this.newImageButton = button6;
}

/**
 * Stores the pause presenter that the layout's bindings use.
 */
public abstract void setViewModel(PausePresenter pausePresenter);
}
