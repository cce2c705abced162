/*
 * Declares the colors bottom panel's view handles and a presenter slot that a subclass fills
 * through setPresenter. inflate builds fragment_colors_bottom through the default data binding
 * component and casts the result to this type. The constructor receives views already located by
 * the subclass and only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.colors.ColorsPresenter;

import com.norvero.abstracta.R;

public abstract class ColorsBottomBinding extends ViewDataBinding {
    public final ImageButton applyButton;
    public final RecyclerView colorsList;
    public final ImageButton addButton;
    public final View frame;
    public final ImageButton closeButton;

    /**
     * The subclass's click handler reads this on each click, so clicks do nothing while it is
     * null.
     */
    public ColorsPresenter mPresenter;

    public ColorsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton applyButton, RecyclerView colorsList, ConstraintLayout colorsLayout, ImageButton addButton, View frame, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.colorsList = colorsList;
        this.addButton = addButton;
        this.frame = frame;
        this.closeButton = closeButton;
    }

    public abstract void setPresenter(ColorsPresenter presenter);

    public static ColorsBottomBinding inflate(LayoutInflater inflater) {
        return ((ColorsBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_colors_bottom, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
