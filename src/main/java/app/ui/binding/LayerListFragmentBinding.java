/*
 * Declares the views, the two included context-menu bindings and the presenter of the layer-list
 * layout for a concrete binding to fill in. The constructor stores what the subclass passes and
 * registers each included binding that is present as contained, which ties its rebinds to this
 * one. inflate creates a detached binding for the layer-list layout.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import app.layerlist.LayerListPresenter;

public abstract class LayerListFragmentBinding extends ViewDataBinding {

    public final ImageView addBtnArrow;
    public final ImageButton addBtn;
    public final FrameLayout layersContainer;
    public final ImageView layerItemArrow;
    public final RecyclerView layersRV;
    public final DualButtonBinding addBtnContextMenu;
    public final FiveButtonBinding layerItemContextMenu;

    public LayerListPresenter presenter;

    public LayerListFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , DualButtonBinding addBtnContextMenu
            , ImageView addBtnArrow
            , ImageButton addBtn
            , FrameLayout layersContainer
            , View centerLayersRV
            , Guideline end
            , FiveButtonBinding layerItemContextMenu
            , ImageView layerItemArrow
            , RecyclerView layersRV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addBtnContextMenu = addBtnContextMenu;
        // Null-checked so that only a menu that is present gets registered as a contained binding;
        // the same check follows for the layer-item menu.
        if (this.addBtnContextMenu != null) {
            setContainedBinding(this.addBtnContextMenu);
        }
        this.addBtnArrow = addBtnArrow;
        this.addBtn = addBtn;
        this.layersContainer = layersContainer;
        this.layerItemContextMenu = layerItemContextMenu;
        if (this.layerItemContextMenu != null) {
            setContainedBinding(this.layerItemContextMenu);
        }
        this.layerItemArrow = layerItemArrow;
        this.layersRV = layersRV;
    }

    public abstract void setPresenter(LayerListPresenter Presenter);

    public static LayerListFragmentBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the caller adds the root view itself; the cast assumes
        // the library maps fragment_layer_list to a subclass of this type.
        return ((LayerListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layer_list, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
