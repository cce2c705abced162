/*
 * Shows a horizontal strip of colours and treats the item under the list's horizontal centre line
 * as the selected one, reporting each change of it to the presenter through selectColor. Scrolling
 * is watched in two places: onScrolled follows the centred item while the list moves, and
 * onScrollStateChanged snaps the nearest item to the centre when motion stops. The autoScrolling
 * flag marks scrolls the fragment makes itself, so their callbacks neither re-select nor re-snap.
 * selectedPosition holds the last centred adapter position and is shared by all these paths.
 */
package com.norvero.abstracta.ui.fragments.edit.colorsBottom;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ColorsBottomBinding;
import app.edit.colors.ColorsPresenter;
import app.edit.colors.ColorsView;
import app.glitch.colorpicker.ColorAdapter;
import app.glitch.colorpicker.ColorItem;
import app.support.common.util.display.metrics.DensityUtils;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import java.util.List;

public class ColorsBottomFragment extends MvpAppCompatFragment implements ColorsView {

    @InjectPresenter
    public ColorsPresenter presenter;

    public ColorAdapter adapter;

    public ColorsBottomBinding binding;

    /**
     * Adapter position of the centred item; -1 until the items posted by setColorItems arrive,
     * after which it starts at 0.
     */
    public int selectedPosition = -1;

    /**
     * True while a scroll started by centerItem or setActiveItem is under way; onScrolled ignores
     * movement while it is set.
     */
    public boolean autoScrolling = false;

    /**
     * Set when the list starts settling and cleared when a new drag begins, so onScrolled only
     * snaps while a fling settles.
     */
    public boolean userDragging = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorsBottomBinding.inflate(inflater);

        binding.setPresenter(presenter);

        binding.colorsList.setItemAnimator(null);

        int endPadding = DensityUtils.dpToPx(40);
        // Lets the last item scroll up to the center of the list
        binding.colorsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last adapter position gets the extra offset; every other item keeps
                // zero offsets.
                if (parent.getChildPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    // Example: with a 1000px list and 40dp at 120px, the last item gets 880px of
                    // right space, so at the end of the scroll its right edge sits 120px from the
                    // list's left edge.
                    outRect.right = binding.colorsList.getWidth() - endPadding;
                }
            }
        });

        binding.colorsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // A drag or fling has ended: the item under the centre is snapped to the
                        // middle; if no scroll was needed it is selected now, otherwise the flag
                        // is set and the next idle state does the selecting.
                        if (!autoScrolling) {
                            View child = recyclerView.findChildViewUnder(getCenterX(), binding.colorsList.getHeight() / 2.f);
                            if (child != null) {
                                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                                boolean scrolled = centerItem(ColorsBottomFragment.this, child);
                                selectedPosition = holder.getAdapterPosition();
                                if (scrolled) {
                                    autoScrolling = true;
                                } else {
                                    presenter.selectColor(selectedPosition);
                                }
                            }
                        } else {
                            // Idle after the fragment's own scroll: the snap has landed, so the
                            // stored position is reported and the flag cleared.
                            presenter.selectColor(selectedPosition);
                            autoScrolling = false;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // A new touch drag cancels any pending self-scroll state, so the next idle
                        // state snaps again.
                        autoScrolling = false;
                        userDragging = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        userDragging = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Movement caused by the fragment's own scrollBy is skipped.
                if (autoScrolling) return;
                View child = recyclerView.findChildViewUnder(getCenterX(), binding.colorsList.getHeight() / 2.f);
                if (child == null) return;
                final int position = recyclerView.getChildViewHolder(child).getAdapterPosition();
                // Posted so the check, and any scrollBy inside centerItem, run after this scroll
                // callback returns; dx and child are the values captured here.
                binding.colorsList.post(() -> {
                    if (selectedPosition == position) return;
                    selectedPosition = position;
                    // Fast movement above 30px per callback only records the position; from 21 to
                    // 30px it also selects, and at 20px or less during a settle it snaps too.
                    // Example: dx 25 selects, while dx 15 during a settle snaps and selects.
                    if (Math.abs(dx) > 30) return;
                    if (Math.abs(dx) <= 20 && userDragging) {
                        autoScrolling = centerItem(ColorsBottomFragment.this, child);
                    }
                    presenter.selectColor(selectedPosition);
                });
            }
        });

        return binding.getRoot();
    }

    @Override
    public void setColorItems(List<ColorItem> colors) {
        // A new layout manager and adapter are installed on every call, replacing any earlier
        // list.
        binding.colorsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorAdapter(presenter);
        binding.colorsList.setAdapter(adapter);
        // Items are added on a later pass, after the new adapter is attached, and the first colour
        // becomes the selected one.
        binding.colorsList.post(() -> {
            adapter.addItems(colors);
            selectedPosition = 0;
        });
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setActiveItem(int position) {
        // Posted so the list has laid out; if no holder is on screen for the position, nothing
        // changes, selectedPosition included.
        binding.colorsList.post(() -> {
            RecyclerView.ViewHolder viewHolder = binding.colorsList.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                int itemPos = (itemView.getRight() + itemView.getLeft()) / 2;
                // Positive dx moves content left. Example: centre 500 and item midpoint 620 give
                // dx 120, bringing the item onto the centre line.
                int dx = -(getCenterX() - itemPos);
                if (dx != 0) {
                    // Set before scrolling so onScrolled ignores this move.
                    autoScrolling = true;
                    binding.colorsList.scrollBy(dx, 0);
                }
                selectedPosition = position;
            }
        });
    }

    /**
     * Scrolls by the gap between the child's midpoint and getCenterX and returns true only when
     * that gap is nonzero, telling callers a move is still under way.
     */
    public static boolean centerItem(ColorsBottomFragment fragment, View child) {
        int itemPos = (child.getRight() + child.getLeft()) / 2;
        int dx = -(fragment.getCenterX() - itemPos);
        if (dx != 0) {
            fragment.binding.colorsList.scrollBy(dx, 0);
            return true;
        }
        return false;
    }

    /**
     * Half of the frame's width; item midpoints in the list are compared against it as the centre
     * line.
     */
    public final int getCenterX() {
        return (binding.frame.getRight() - binding.frame.getLeft()) / 2;
    }
}
