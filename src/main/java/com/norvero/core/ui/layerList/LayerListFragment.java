/*
 * Shows the layers of a LayerListPresenter in a vertical list, with a context menu for the
 * selected layer and an add-layer menu offering gallery, Unsplash and, when the showTextBtn
 * argument is true, a textBtn. Clicks are forwarded to the presenter, which drives the fragment
 * back through LayerListView: showing and hiding the list, inserting, removing and updating rows,
 * placing menus and starting drags. showLayerList builds a new adapter and reorder helper on every
 * call. Row changes return early while adapter is null, which is the case before showLayerList and
 * after hideLayerList.
 */
package com.norvero.core.ui.layerList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import com.app.core.ResourceLayouts;
import com.app.core.layers.LayerBase;
import app.messages.base.Message;
import app.masks.layers.LayerItemViewHolder;
import app.masks.layers.LayerListAdapter;
import app.masks.layers.LayerListPresenter;
import app.masks.layers.LayerListView;
import app.masks.layers.LayerReorderCallback;
import app.masks.layers.SpaceItemDecoration;
import c.i.a.b.d.n.f;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import r.v.e.q_2;

public class LayerListFragment extends MvpAppCompatFragment implements LayerListView {

    @InjectPresenter
    public LayerListPresenter presenter;

    /**
     * Read from the arguments in onCreate, which runs before onCreateView uses it to wire or hide
     * the text buttons.
     */
    public boolean showTextBtn = false;

    /**
     * Recreated in showLayerList around a LayerReorderCallback for the current adapter.
     */
    public q_2 itemTouchHelper;

    public View layerItemContextMenu;
    public View layerItemContextMenuArrow;
    public View cancelContextMenuFrame;

    public View addBtnContextMenu;
    public View addBtnContextMenuArrow;
    public View addLayerBtn;

    public RecyclerView layersRecycler;
    public LayerListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            showTextBtn = args.getBoolean("showTextBtn", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(ResourceLayouts.layer_list, container, false);

        layersRecycler = v.findViewById(ResourceIds.layersRV);
        layersRecycler.g(new SpaceItemDecoration());
        layerItemContextMenu = v.findViewById(ResourceIds.layerItemContextMenu);
        layerItemContextMenuArrow = v.findViewById(ResourceIds.layerItemContextMenuArrow);

        ImageView showHideIcon = v.findViewById(ResourceIds.showHideIcon);

        // Each context-menu button calls one presenter method for the selected item, as wired
        // here.
        v.findViewById(ResourceIds.cloneBtn).setOnClickListener(view -> presenter.refreshSelectedItem());
        v.findViewById(ResourceIds.deleteBtn).setOnClickListener(view -> presenter.clearSelectedItem());
        v.findViewById(ResourceIds.unionBtn).setOnClickListener(view -> presenter.removeSelectedItem());
        v.findViewById(ResourceIds.showHideBtn).setOnClickListener(view -> presenter.duplicateSelectedItem());

        addBtnContextMenu = v.findViewById(ResourceIds.addBtnContextMenu);
        addBtnContextMenuArrow = v.findViewById(ResourceIds.addBtnContextMenuArrow);
        v.findViewById(ResourceIds.galleryBtn).setOnClickListener(view -> presenter.openGallery());
        v.findViewById(ResourceIds.unsplashBtn).setOnClickListener(view -> presenter.openUnsplashSearch());
        if(showTextBtn) {
            v.findViewById(ResourceIds.textBtn).setOnClickListener(view -> presenter.openUnsplash());
        }
        else {
            // Without the option, both the real and the placeholder text buttons are taken out of
            // the layout.
            v.findViewById(ResourceIds.fakeTextBtn).setVisibility(View.GONE);
            v.findViewById(ResourceIds.textBtn).setVisibility(View.GONE);
        }

        cancelContextMenuFrame = v.findViewById(ResourceIds.cancelContextMenuFrame);
        // The frame shown behind either menu catches taps outside it and asks the presenter to
        // hide the menus.
        cancelContextMenuFrame.setOnClickListener(view -> presenter.hideMenus());

        addLayerBtn = v.findViewById(ResourceIds.addLayerBtn);
        addLayerBtn.setOnClickListener(view -> presenter.showAddMenu());


        // The root view starts hidden, and both menus are hidden as well.
        v.setVisibility(View.INVISIBLE);

        setAddBtnContextMenuVisible(false);
        setContextMenuVisible(false);
        return v;
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        // When hidden, the add menu is GONE, unlike the item context menu, which
        // setContextMenuVisible keeps INVISIBLE.
        int v = (visible)?View.VISIBLE:View.GONE;
        addBtnContextMenu.setVisibility(v);
        addBtnContextMenuArrow.setVisibility(v);
        cancelContextMenuFrame.setVisibility(v);
    }

    @Override
    public void onMessage(@NotNull Message msg) {
        presenter.onMessage(msg);
    }

    @Override
    public void refresh() {
        if(adapter != null) adapter.a_4.b();
    }

    @Override
    public void showLayerList(@NotNull List<LayerBase> layers) {
        J.setVisibility(View.VISIBLE);

        // Each call builds a fresh layout manager and adapter, gives the adapter the presenter,
        // then fills it with the given layers.
        layersRecycler.setLayoutManager(new LinearLayoutManager(M2(),
                RecyclerView.VERTICAL, false));
        adapter = new LayerListAdapter(presenter);
        layersRecycler.setAdapter(adapter);
        adapter.addItems(layers);

        // A new helper is made because LayerReorderCallback is bound to one adapter; the old
        // helper is handed null first.
        if (itemTouchHelper != null){
            itemTouchHelper.i(null);
        }
        itemTouchHelper = new q_2(new LayerReorderCallback(adapter));
        itemTouchHelper.i(layersRecycler);
    }

    @Override
    public void insertLayerItem(@NonNull LayerBase item, int pos) {
        // Ignored while no list is shown; pos must lie between 0 and the item count, or add
        // throws.
        if(adapter == null)return;
        adapter.items.add(pos, item);
        adapter.a_4.e(pos, 1);
    }

    @Override
    public void removeLayerItem(int pos) {
        if(adapter == null)return;
        // The int argument selects List.remove(int index), so pos is an index below the item
        // count.
        adapter.items.remove(pos);
        adapter.a_4.f(pos, 1);
    }

    @Override
    public void refreshLayerItem(int pos) {
        // With no holder for pos nothing is redrawn; otherwise the holder is rebound to the layer
        // it already holds.
        LayerItemViewHolder layerItemViewHolder = (LayerItemViewHolder) layersRecycler.I(pos);
        if (layerItemViewHolder != null) {
            layerItemViewHolder.bindLayerItem(layerItemViewHolder.layerItem);
        }
    }

    @Override
    public void showLayerItemContextMenu(int pos) {
        RecyclerView.a0_2 s = layersRecycler.J(pos, false);
        if(s != null){
            // posY is s.a_4.getTop() shifted by the recycler's own top.
            int posY = s.a_4.getTop() + layersRecycler.getTop();
            ConstraintLayout.a cf = (ConstraintLayout.a) layerItemContextMenuArrow.getLayoutParams();
            // keep the menu inside the fragment's view, shifting the arrow instead
            if((posY + layerItemContextMenu.getHeight()) > J.getHeight()){
                // With J height 1000, menu height 300, arrow height 40 and posY 800: y = 700 and
                // the arrow margin = min(100, 260) = 100, so the menu sits at 700 with the arrow
                // at 800. At posY 990 the margin caps at 260, which keeps the arrow within the
                // menu.
                int y = J.getHeight() - layerItemContextMenu.getHeight();
                cf.topMargin = Math.min(posY - y, layerItemContextMenu.getHeight() - layerItemContextMenuArrow.getHeight());
                posY = y;
            }
            else {
                cf.topMargin = f.u0(5);
            }

            ConstraintLayout.a c = (ConstraintLayout.a) layerItemContextMenu.getLayoutParams();
            // Margins are changed in place; the requestLayout in setContextMenuVisible applies
            // them.
            c.topMargin = posY;
        }
        // The menu is shown even when no holder was found, at its previous margins.
        setContextMenuVisible(true);
    }

    public final void setContextMenuVisible(boolean visible){
        // INVISIBLE rather than GONE keeps the menu laid out, so its getHeight stays valid for the
        // placement in showLayerItemContextMenu.
        int v = (visible)?View.VISIBLE:View.INVISIBLE;
        layerItemContextMenu.setVisibility(v);
        layerItemContextMenuArrow.setVisibility(v);
        cancelContextMenuFrame.setVisibility(v);
        layerItemContextMenu.requestLayout();
    }

    @Override
    public void hideLayerList() {
        // With the adapter cleared, insert, remove and update calls do nothing until showLayerList
        // runs again.
        adapter = null;
        layersRecycler.setAdapter(null);
        // itemTouchHelper is set only in showLayerList, so this expects the list to have been
        // shown.
        itemTouchHelper.i(null);
        J.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLayerItemContextMenu() {
        setContextMenuVisible(false);
    }

    @Override
    public void updateLayerItem(int pos) {
        if(adapter == null)return;
        // Skipped while no list is shown.
        adapter.a_4.d(pos, 1, new Object());
    }

    @Override
    public void startDrag(int pos) {
        // A drag starts only when a holder exists for pos.
        RecyclerView.a0_2 viewHolder = layersRecycler.I(pos);
        if(viewHolder != null) {
            itemTouchHelper.t(viewHolder);
        }
    }
}
