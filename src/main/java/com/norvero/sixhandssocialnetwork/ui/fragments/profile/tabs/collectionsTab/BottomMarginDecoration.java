/*
 * Gives the last two adapter positions of a RecyclerView a fixed bottom offset and every other
 * item none; both the content tab and the collections tab add it to their content list.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BottomMarginDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel value written to rect.bottom; both tabs pass the snProfileContentBottomMargin
     * dimension.
     */
    public final int bottomMargin;

    public BottomMarginDecoration(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    // The last two items get the bottom margin.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.throwJavaNpe("outRect");
            throw null;
        } else if (state == null) {
            Intrinsics.throwJavaNpe("state");
            throw null;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter set yet, rect is left as RecyclerView passed it.
            if (adapter != null) {
                int position = recyclerView.getChildAdapterPosition(view);
                Intrinsics.checkExpressionValueIsNotNull(adapter, "it");
                int itemCount = adapter.getItemCount();
                // Example: with 6 items, positions 5 and 4 get bottomMargin and 0 to 3 get 0; with
                // a single item, position 0 matches itemCount - 1.
                if (position == itemCount - 1 || position == itemCount - 2) {
                    rect.bottom = this.bottomMargin;
                } else {
                    rect.bottom = 0;
                }
            }
        }
    }
}
