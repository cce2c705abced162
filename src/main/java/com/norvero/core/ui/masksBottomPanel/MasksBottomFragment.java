/*
 * Drives a horizontal mask strip in a bottom panel for EraserPresenter through the MasksView
 * methods. The presenter first pushes the whole list with setItems, and later swaps several items
 * for one or one item for several. Each swap is followed by a smooth scroll that brings the
 * affected row to the start of the strip. Clicks on buttons and items go straight to the
 * presenter, which sets button visibility, enabled state and icons in return. A paid-status
 * LiveData is observed for the view's lifetime and makes the presenter clear all masks when it
 * reports true.
 */
package com.norvero.core.ui.masksBottomPanel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes;
import com.norvero.abstracta.R;
import app.resources2.ResourceIds;
import app.messages.base.Message;
import app.masks.eraser.EraserPresenter;
import app.masks.eraser.MaskClickListener;
import app.masks.eraser.MasksAdapter;
import app.masks.eraser.MasksView;
import app.masks.panel.model.ListItem;
import app.masks.panel.model.SpacingDecoration;
import app.resources.App2;
import app.resources.Resource;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.List;

public class MasksBottomFragment extends MvpAppCompatFragment implements MasksView {

    @InjectPresenter
    public EraserPresenter presenter;

    /**
     * These views are looked up in onCreateView, and the MasksView methods below dereference them,
     * so those methods need the view to exist.
     */
    public RecyclerView masksRecycler;
    public MasksAdapter adapter;
    public ImageButton redoButton;
    public ImageButton undoButton;
    public ImageButton addButton;
    public ImageButton deleteButton;
    public ImageButton showHideButton;

    /**
     * Paid (premium) status of the user; a paid user gets every mask unlocked. Observed in onCreateView.
     */
    public LiveData<Resource<Boolean>> busyData = App2.getAppComponent().appData().getPaidStatus();

    @Override
    public void setItems(List<ListItem> items) {
        // Each call builds a new layout manager and adapter, so whatever the strip showed before
        // is dropped; item clicks go to presenter.onItemClicked.
        masksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        MaskClickListener listener = presenter::onItemClicked;
        adapter = new MasksAdapter(listener);
        masksRecycler.setAdapter(adapter);
        adapter.addItems(items);
    }

    @Override
    public void replaceItemsWithItem(int from, int to, ListItem item) {
        MasksAdapter adapter = this.adapter;
        // Collapses a run of rows into one by removing the to - 1 rows after from and then
        // replacing the row at from. Example: from = 2 and to = 4 give start 3 and count 3, so
        // indices 3 to 5 are removed and index 2 gets the new item. Removals start after from, so
        // index from still points at the same row when set is called.
        int start = from + 1;
        int count = to - 1;
        adapter.items.subList(start, start + count).clear();
        adapter.notifyItemRangeRemoved(start, count);
        adapter.items.set(from, item);
        // A null payload makes the adapter rebind that row in full.
        adapter.notifyItemRangeChanged(from, 1, null);
        // After the layout pass queues the change animation, scroll once it has finished
        masksRecycler.post(() -> masksRecycler.getItemAnimator().isRunning(() -> scrollToBegin(from)));
    }

    @Override
    public void replaceItemWithItems(int replaceIndex, List<ListItem> items) {
        MasksAdapter adapter = this.adapter;
        // items.get(0) takes the place at replaceIndex and the remaining items go right after it.
        // Example: replaceIndex = 3 with four items inserts three rows at 4 to 6 and then replaces
        // row 3. items must not be empty, or subList(1, 0) throws.
        List<ListItem> insertedItems = items.subList(1, items.size());
        int insertIndex = replaceIndex + 1;
        adapter.items.addAll(insertIndex, insertedItems);
        adapter.notifyItemRangeInserted(insertIndex, insertedItems.size());
        adapter.items.set(replaceIndex, items.get(0));
        adapter.notifyItemRangeChanged(replaceIndex, 1, null);
        // After the layout pass queues the change animation, scroll once it has finished
        masksRecycler.post(() -> masksRecycler.getItemAnimator().isRunning(() -> scrollToBegin(replaceIndex)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state) {
        View view = inflater.inflate(R.layout.masks_bottom_panel, group, false);

        masksRecycler = view.findViewById(ResourceIds.masksRV);
        redoButton = view.findViewById(ResourceIds.redoBtn);
        undoButton = view.findViewById(ResourceIds.undoBtn);
        addButton = view.findViewById(ResourceIds.addBtn);
        deleteButton = view.findViewById(ResourceIds.deleteBtn);
        showHideButton = view.findViewById(ResourceIds.showHideOtherLayersBtn);

        view.findViewById(ResourceIds.leftArrowBtn).setOnClickListener(v -> presenter.openMasksPanel());
        addButton.setOnClickListener(v -> presenter.applyTextureMask());
        deleteButton.setOnClickListener(v -> presenter.cancelTextureMask());
        redoButton.setOnClickListener(this::onRedoClick);
        undoButton.setOnClickListener(this::onUndoClick);
        showHideButton.setOnClickListener(v -> presenter.toggleLayersVisibility());

        Resources res = getResources();
        int maskItemSpace = res.getDimensionPixelSize(R.dimen.maskItemSpace);
        int expandItemSpace = res.getDimensionPixelSize(R.dimen.expandItemSpace);
        int foldItemSpace = res.getDimensionPixelSize(R.dimen.foldItemSpace);
        SpacingDecoration decor = new SpacingDecoration(maskItemSpace, expandItemSpace, foldItemSpace);
        masksRecycler.addItemDecoration(decor);

        // Bound to the view lifecycle owner, so observation stops when the view is destroyed and
        // starts again with a new view.
        busyData.observe(getViewLifecycleOwner(), this::onBusyChanged);

        return view;
    }

    /**
     * Only a SUCCESS resource holding a non-null true clears the masks. Loading, error, false or
     * null data do nothing, and the null check keeps unboxing from throwing.
     */
    public void onBusyChanged(Resource<Boolean> busy) {
        if(busy.status == Status.SUCCESS && busy.data != null && busy.data)
            presenter.clearAllMasks();
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(Message msg) {
        presenter.onMessage(msg);
    }

    @Override
    public void setAddDeleteButtonsVisible(boolean visible) {
        addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRedoButtonActive(boolean active) {
        // Half alpha shows the inactive state, and setEnabled(false) keeps clicks from reaching
        // onRedoClick.
        redoButton.setAlpha(active ? 1.0f : 0.5f);
        redoButton.setEnabled(active);
        redoButton.invalidate();
    }

    @Override
    public void setUndoButtonActive(boolean active) {
        undoButton.setAlpha(active ? 1.0f : 0.5f);
        undoButton.setEnabled(active);
        undoButton.invalidate();
    }

    @Override
    public void setUndoRedoVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        undoButton.setVisibility(visibility);
        redoButton.setVisibility(visibility);
    }

    @Override
    public void setAllLayersVisibleMode(boolean all) {
        showHideButton.setImageResource(all ? DrawableRes.ic_hide_layers : DrawableRes.ic_all_layers);
    }

    public void onUndoClick(View v) {
        presenter.applyAction(EraserParams.Action.UNDO);
    }

    public void onRedoClick(View v) {
        presenter.applyAction(EraserParams.Action.REDO);
    }

    /**
     * Needs the layout manager that setItems installs. CenterSmoothScroller lines the target row's
     * start edge up with the strip's start.
     */
    public final void scrollToBegin(final int position){
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(getContext());
        smoothScroller.setTargetPosition(position);
        masksRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and always aligns starts. Example: boxStart 0 and viewStart
            // 340 give -340, which brings that row's start edge to 0.
            return (boxStart) - viewStart;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, scaled by screen density. At 420 dpi this is about 0.083 ms
            // per pixel, so a 1000 px scroll takes about 83 ms.
            return 35f / displayMetrics.densityDpi;
        }

    }

}
