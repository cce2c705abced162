/*
 * Shows the layer list panel as a Moxy view driven by LayerListPresenter. showLayerList builds a
 * fresh adapter and drag helper over the given layers. Insert, remove and update calls then patch
 * that adapter in place, and hideLayerList drops it, after which they do nothing. The layer
 * context menu and the add button menu both toggle layersContainer, so the last visibility call
 * decides its state.
 */
package com.norvero.abstracta.ui.fragments.layerlist;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.layers.LayerBase;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.ui.binding.LayerListFragmentBinding;
import app.layerlist.LayerListAdapter;
import app.layerlist.LayerListItemDecoration;
import app.layerlist.LayerListItemTouchCallback;
import app.layerlist.LayerListPresenter;
import app.layerlist.LayerListView;
import app.layerlist.LayerListViewHolder;

import app.support.common.util.display.metrics.DensityUtils;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import java.util.List;

public class LayerListFragment extends MvpAppCompatFragment implements LayerListView {
    @InjectPresenter
    public LayerListPresenter presenter;

    public LayerListFragmentBinding binding;
    public ItemTouchHelper touchHelper;
    public LayerListAdapter adapter;

    @Override
    public void refreshLayerItem(int position) {
        // Null when the row is off screen or not laid out, so there is nothing to redraw;
        // otherwise the holder is rebound with the item it already holds.
        RecyclerView.ViewHolder holder = binding.layersRV.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            ((LayerListViewHolder) holder).bind(((LayerListViewHolder) holder).item);
        }
    }

    @Override
    public void removeLayerItem(int position) {
        if (adapter != null) {
            // The adapter's list is edited and then reported, so the list and the RecyclerView
            // agree on the row count.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void showLayerItemContextMenu(int position) {
        RecyclerView.ViewHolder holder = binding.layersRV.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) binding.layerItemArrow.getLayoutParams();

            // The row top in root coordinates. If the menu would run past the root's bottom, it is
            // pinned there and the arrow slides down to the row, capped inside the menu. Example:
            // root 1000, list top 100, row top 700, menu 300, arrow 40 gives 800 + 300 > 1000, so
            // the menu top is 700 and the arrow margin is min(100, 260) = 100.
            int topMargin = holder.itemView.getTop() + binding.layersRV.getTop();
            int contextHeight = binding.layerItemContextMenu.getRoot().getHeight();
            if (topMargin + contextHeight > binding.getRoot().getHeight()) {
                topMargin = binding.getRoot().getHeight() - contextHeight;
                lp.topMargin = Math.min(holder.itemView.getTop() + binding.layersRV.getTop() - topMargin, contextHeight - binding.layerItemArrow.getHeight());
            } else {
                lp.topMargin = DensityUtils.dpToPx(5);
            }

            lp = (ConstraintLayout.LayoutParams) binding.layerItemContextMenu.getRoot().getLayoutParams();
            lp.topMargin = topMargin;
        }

        // Runs even when no row was found. Its requestLayout applies the margins set above.
        setPanelVisible(true);
    }

    @Override
    public void hideLayerList() {
        // With no adapter, insert, remove and update become no-ops until showLayerList runs again.
        adapter = null;
        binding.layersRV.setAdapter(null);
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        binding.getRoot().setVisibility(View.INVISIBLE);
    }

    @Override
    public void insertLayerItem(LayerBase layer, int position) {
        if (adapter != null) {
            adapter.items.add(position, layer);
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        binding.layersRV.scrollToPosition(position);
    }

    public final void setPanelVisible(boolean b) {
        // INVISIBLE keeps the menu measured, and showLayerItemContextMenu relies on that when it
        // reads the menu's height.
        int visibility = b ? View.VISIBLE : View.INVISIBLE;
        binding.layerItemContextMenu.getRoot().setVisibility(visibility);
        binding.layerItemArrow.setVisibility(visibility);
        binding.layersContainer.setVisibility(visibility);

        binding.layerItemContextMenu.getRoot().requestLayout();
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visibility) {
        int v = visibility ? View.VISIBLE : View.GONE;
        float endValue = visibility ? 45f : 0f;

        binding.addBtnContextMenu.getRoot().setVisibility(v);
        binding.addBtnArrow.setVisibility(v);
        binding.layersContainer.setVisibility(v);

        // Starts from the current rotation, so a toggle mid-animation begins where the button is.
        ValueAnimator animator = ValueAnimator.ofFloat(binding.addBtn.getRotation(), endValue).setDuration(250);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.addBtn.setRotation(value);
            binding.addBtn.requestLayout();
        });
        animator.start();
    }

    @Override
    public void showLayerList(List<LayerBase> layers) {
        binding.getRoot().setVisibility(View.VISIBLE);
        // A new layout manager and adapter are made on each call, so no rows from an earlier list
        // survive.
        binding.layersRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        adapter = new LayerListAdapter(presenter);
        binding.layersRV.setAdapter(adapter);
        adapter.addItems(layers);

        // Detached first so two helpers never handle gestures on the same list.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }

        LayerListItemTouchCallback callback = new LayerListItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.layersRV);
    }

    @Override
    public void updateLayerItem(int position) {
        if (adapter != null) {
            // A non-null payload makes this a partial update, letting RecyclerView rebind the same
            // holder in place.
            adapter.notifyItemChanged(position, new Object());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayerListFragmentBinding.inflate(inflater);
        binding.setPresenter(presenter);
        // Added once here, since every addItemDecoration call stacks another decoration.
        binding.layersRV.addItemDecoration(new LayerListItemDecoration());

        setAddBtnContextMenuVisible(false);
        setPanelVisible(false);

        return binding.getRoot();
    }

    @Override
    public void hideLayerItemContextMenu() {
        setPanelVisible(false);
    }

    @Override
    public void startDrag(int position) {
        // Needs showLayerList to have set touchHelper; an unbound position yields no holder and no
        // drag.
        RecyclerView.ViewHolder holder = binding.layersRV.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            touchHelper.startDrag(holder);
        }
    }

    @Override
    public void onMessage(Message msg) {
        MessageDispatcher.dispatch(this, msg);
    }
}
