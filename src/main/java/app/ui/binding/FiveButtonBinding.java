/*
 * Abstract binding for a layout with five action buttons and a LayerListPresenter. The constructor
 * assigns the buttons in parameter order: delete, duplicate, hide, save, merge. A subclass
 * supplies setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.layerlist.LayerListPresenter;

public abstract class FiveButtonBinding extends ViewDataBinding {
public final Button deleteButton;
public final Button duplicateButton;
public final Button hideButton;
public final Button saveButton;
public final Button mergeButton;
public LayerListPresenter mPresenter;

public FiveButtonBinding(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, Button button5) {
super(obj, view, i);
this.deleteButton = button;
this.duplicateButton = button2;
this.hideButton = button3;
this.saveButton = button4;
this.mergeButton = button5;
}

public abstract void setPresenter(LayerListPresenter presenter);
}
