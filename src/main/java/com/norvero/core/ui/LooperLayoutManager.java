package com.norvero.core.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LooperLayoutManager extends RecyclerView.LayoutManager {
    /**
     * When false, scrolling stops at either end instead of wrapping.
     */
    public boolean looping = true;

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams w() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    // Lays out items from the left edge until the visible width is filled.
    @Override
    public void y0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (K() <= 0 || state.g) return;

        s(recycler);
        int offset = 0;
        int i = 0;
        for (int c = K(); i < c; ++i) {
            View view = recycler.e(i);
            d(view, -1, false);

            d0(view, 0, 0);
            int width = G(view);
            int height = F(view);
            offset += width;
            // Views sit edge to edge from x 0: widths 100 and 80 span 0–100 and 100–180.
            b0(view, offset - width, 0, offset, height);

            // Stops after the first view whose right edge exceeds q, so at most one view crosses
            // it.
            if (offset > q) return;
        }
    }

    // Scrolls horizontally, wrapping around to the other end of the list when looping is on.
    @Override
    public int P0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Adds at most one view per call, on the side being scrolled toward.
        if (dx > 0) {
            View edgeView = this.z(this.A() - 1);
            if (edgeView == null) return 0;
            int currentPosition = S(edgeView);

            if (edgeView.getRight() < this.q) {
                View newView;
                // Wraps from the last position to position 0; without looping, returns 0 and
                // nothing moves.
                if (currentPosition == this.K() - 1) {
                    if (this.looping) {
                        newView = recycler.e(0);
                    } else return 0;
                } else newView = recycler.e(currentPosition + 1);
                if (newView != null) {
                    this.d(newView, -1, false);
                    d0(newView, 0, 0);
                    int width = G(newView);
                    int height = F(newView);
                    b0(newView, edgeView.getRight(), 0, edgeView.getRight() + width, height);
                }
            }

        } else {
            View edgeView = this.z(0);
            if (edgeView == null) return 0;
            int currentPosition = S(edgeView);

            if (edgeView.getLeft() >= 0) {
                View newView;
                if (currentPosition == 0) {
                    if (this.looping) {
                        newView = recycler.e(this.K() - 1);
                    } else return 0;
                } else newView = recycler.e(currentPosition - 1);
                if (newView == null) return 0;

                d(newView, 0, false);
                d0(newView, 0, 0);
                int width = G(newView);
                int height = F(newView);
                // With edgeView's left at 0 and a 120-wide view, the new one spans -120 to 0.
                b0(newView, edgeView.getLeft() - width, 0, edgeView.getLeft(), height);
            }
        }

        int offset = -dx;
        // A view may already have been added above even when 0 is returned here.
        if (offset == 0) {
            return 0;
        }
        this.e0(offset);

        // Recycle children that have scrolled out of view.
        for (int i = 0, c = A(); i < c; ++i) {
            View child = z(i);
            if (child == null) continue;
            if (dx > 0) {
                if (child.getRight() < 0) {
                    this.K0(child, recycler);
                }
            } else {
                if (child.getLeft() > q) {
                    this.K0(child, recycler);
                }
            }
        }

        // Reports all of dx as consumed.
        return dx;
    }
}
