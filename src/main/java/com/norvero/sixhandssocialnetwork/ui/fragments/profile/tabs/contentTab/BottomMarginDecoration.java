/*
 * Sets a fixed bottom offset on the last two adapter positions of a RecyclerView and zero on the
 * rest, after checking outRect and state for null.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.contentTab;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BottomMarginDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel value written to rect.bottom for the matching positions.
     */
    public final int bottomMargin;

    public BottomMarginDecoration(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    // The last two items get the bottom margin.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.throwParameterIsNullException("outRect");
            throw null;
        } else if (state == null) {
            Intrinsics.throwParameterIsNullException("state");
            throw null;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // The value M returns for the child view is compared with the adapter's item count
                // below.
                int position = recyclerView.M(view);
                Intrinsics.checkExpressionValueIsNotNull(adapter, "it");
                int itemCount = adapter.getItemCount();
                // Example: with itemCount 4, values 3 and 2 give bottomMargin while 0 and 1 give
                // 0; without an adapter rect is left untouched.
                if (position == itemCount - 1 || position == itemCount - 2) {
                    rect.bottom = this.bottomMargin;
                } else {
                    rect.bottom = 0;
                }
            }
        }
    }
}
