/*
 * Declares the edit screen's view handles: the tool, undo, redo and grid buttons, the brush
 * contour and the pixel grid. It also declares a presenter slot filled through the abstract
 * setPresenter. inflate builds fragment_edit through the default binding component and casts the
 * result to this type. The constructor only stores the views it receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.edit.EditPresenter;
import com.norvero.core.ui.views.BrushContour;
import com.norvero.core.ui.views.PixelGridView;

public abstract class EditBinding extends ViewDataBinding {
    public final ImageButton toolButton;
    public final BrushContour brushContour;
    public final ImageButton undoButton;
    public final ImageButton redoButton;
    public final PixelGridView pixelGrid;
    public final ImageButton gridButton;

    /**
     * This field is public and not final, so any holder of the binding can read it. Nothing in
     * this class assigns it.
     */
    public EditPresenter presenter;

    /**
     * Several arguments share a type, so a caller passing them in the wrong order still compiles
     * and binds the wrong views.
     */
    public EditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton toolButton, FrameLayout frame, BrushContour brushContour, FrameLayout scrollTextView, ImageButton undoButton, FrameLayout scrollTextView1, ImageButton redoButton, PixelGridView pixelGrid, ImageButton gridButton, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolButton = toolButton;
        this.brushContour = brushContour;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.pixelGrid = pixelGrid;
        this.gridButton = gridButton;
    }

    public abstract void setPresenter(EditPresenter presenter);

    public static EditBinding inflate(LayoutInflater inflater) {
        return ((EditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
