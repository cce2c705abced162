/*
 * Holds the save screen's views (the arRecycler list, the crop view, and the back and save
 * buttons) and a presenter slot filled through setPresenter. inflate builds fragment_save through
 * the default binding component and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.save.crop.SavePresenter;

import com.norvero.abstracta.R;
import com.norvero.core.ui.views.CropView;

public abstract class SaveBinding extends ViewDataBinding {
    public final RecyclerView arRecycler;
    public final ImageButton backButton;
    public final CropView cropView;
    public final ImageButton saveButton;

    /**
     * The subclass reads this on each click. It is null until setPresenter runs.
     */
    public SavePresenter mPresenter;

    /**
     * Several parameters share a type, so the subclass must pass them in exactly this order; a
     * swapped pair still compiles.
     */
    public SaveBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView arRecycler, ImageButton backButton, ConstraintLayout bottomPanel, CropView cropView, ImageButton saveButton, TextView packName, ConstraintLayout topPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arRecycler = arRecycler;
        this.backButton = backButton;
        this.cropView = cropView;
        this.saveButton = saveButton;
    }

    public abstract void setPresenter(SavePresenter presenter);

    public static SaveBinding inflate(LayoutInflater inflater) {
        return ((SaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
