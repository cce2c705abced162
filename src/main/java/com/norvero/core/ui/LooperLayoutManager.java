/*
 * Lays out a single horizontal row of RecyclerView items and scrolls it, optionally as an endless
 * loop. onLayoutChildren places items left to right from position zero until the width is filled.
 * Each scrollHorizontallyBy call then adds at most one view at the edge the scroll moves toward,
 * shifts every child by the scroll distance, and recycles children pushed fully past the trailing
 * edge. The looping flag decides whether scrolling past either end wraps to the opposite end or
 * stops.
 */
package com.norvero.core.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LooperLayoutManager extends RecyclerView.LayoutManager {
    /**
     * When true, moving past the last item continues with the first and vice versa; when false,
     * scrolling stops once the end item's outer edge has moved inside the view.
     */
    public boolean looping = true;

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT, so each child is sized by its own content in both directions.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    // Lays out items from the left edge until the visible width is filled.
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items there is nothing to lay out, and the pre-layout pass used for predictive
        // animations is skipped.
        if (getItemCount() <= 0 || state.isPreLayout()) return;

        // Detaching into the scrap lets getViewForPosition reuse the existing views instead of
        // creating new ones.
        detachAndScrapAttachedViews(recycler);
        int offset = 0;
        int i = 0;
        for (int c = getItemCount(); i < c; ++i) {
            View view = recycler.getViewForPosition(i);
            addView(view);

            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            offset += width;
            // Each view sits at the top with its left edge at the running offset; for example,
            // widths 300 and 400 give spans 0 to 300 and 300 to 700.
            layoutDecorated(view, offset - width, 0, offset, height);

            // Stops after the first view whose right edge exceeds the width, so at most one view crosses
            // it.
            if (offset > getWidth()) return;
        }
    }

    // Scrolls horizontally, wrapping around to the other end of the list when looping is on.
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dx > 0) {
            // The last child is the rightmost because new views are appended on the right and
            // inserted at index 0 on the left.
            View edgeView = getChildAt(getChildCount() - 1);
            if (edgeView == null) return 0;
            int currentPosition = getPosition(edgeView);

            // A view is added only while a gap is opening on the right; for example, with width
            // 1000 and a last right edge of 980, the next item is placed starting at 980.
            if (edgeView.getRight() < getWidth()) {
                View newView;
                // At the last position, looping wraps to position 0; otherwise the call returns 0
                // and nothing scrolls.
                if (currentPosition == getItemCount() - 1) {
                    if (this.looping) {
                        newView = recycler.getViewForPosition(0);
                    } else return 0;
                } else newView = recycler.getViewForPosition(currentPosition + 1);
                if (newView != null) {
                    addView(newView);
                    measureChildWithMargins(newView, 0, 0);
                    int width = getDecoratedMeasuredWidth(newView);
                    int height = getDecoratedMeasuredHeight(newView);
                    layoutDecorated(newView, edgeView.getRight(), 0, edgeView.getRight() + width, height);
                }
            }

        } else {
            // Covers dx of zero or less, which scrolls toward the start and fills from the left
            // edge.
            View edgeView = getChildAt(0);
            if (edgeView == null) return 0;
            int currentPosition = getPosition(edgeView);

            // A gap is opening on the left once the first view's left edge reaches 0 or beyond.
            if (edgeView.getLeft() >= 0) {
                View newView;
                if (currentPosition == 0) {
                    if (this.looping) {
                        newView = recycler.getViewForPosition(getItemCount() - 1);
                    } else return 0;
                } else newView = recycler.getViewForPosition(currentPosition - 1);
                if (newView == null) return 0;

                // Inserting at index 0 keeps the child order matching the left-to-right order,
                // which both edge lookups rely on.
                addView(newView, 0);
                measureChildWithMargins(newView, 0, 0);
                int width = getDecoratedMeasuredWidth(newView);
                int height = getDecoratedMeasuredHeight(newView);
                layoutDecorated(newView, edgeView.getLeft() - width, 0, edgeView.getLeft(), height);
            }
        }

        int offset = -dx;
        // A zero dx may still have added a view above, but it moves nothing.
        if (offset == 0) {
            return 0;
        }
        offsetChildrenHorizontal(offset);

        // Recycle children that have scrolled out of view.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            // Walks from the last index down, so removing a child does not shift the indices still
            // to be visited.
            View child = getChildAt(i);
            if (child == null) continue;
            // Only the trailing side is checked: children fully left of 0 when moving forward, and
            // fully right of the width when moving back.
            if (dx > 0) {
                if (child.getRight() < 0) {
                    removeAndRecycleView(child, recycler);
                }
            } else {
                if (child.getLeft() > getWidth()) {
                    removeAndRecycleView(child, recycler);
                }
            }
        }

        // Reports the whole dx as consumed, so the scroll is never cut short here.
        return dx;
    }
}
