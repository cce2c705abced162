/*
 * Base data-binding class for a layout whose only bound view is a ConstraintLayout, kept in a
 * final field for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintBinding extends ViewDataBinding {
public final ConstraintLayout constraintLayout;

public BaseConstraintBinding(Object obj, View view, int i, ConstraintLayout constraintLayout2) {
super(obj, view, i);
this.constraintLayout = constraintLayout2;
}
}
