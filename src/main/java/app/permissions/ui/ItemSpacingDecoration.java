/*
 * Adds spacing around RecyclerView items along the list's main axis and on both sides across it.
 * The first item gets startSpacing, every later item gets spacing before it, and the last item
 * also gets endSpacing after it.
 */
package app.permissions.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;         // in-between space between items
    public int startSpacing;    // space before the first item
    public int endSpacing;      // space after the last item
    public int crossSpacing;    // spacing along the cross direction (e.g. horizontal if orientation is vertical)
    public int orientation;

    public ItemSpacingDecoration(int orientation, int spacing, int crossSpacing, int startSpacing, int endSpacing) {
        this.orientation  = orientation;
        this.spacing      = spacing;
        this.crossSpacing = crossSpacing;
        this.startSpacing = startSpacing;
        this.endSpacing   = endSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The rect is zeroed first so that only the sides set below carry space.
        outRect.set(0, 0, 0, 0);
        int position  = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Any orientation other than HORIZONTAL is laid out as vertical.
        if(orientation != RecyclerView.HORIZONTAL) {
            // Gaps go before each item, so the first takes startSpacing instead; with spacing 8,
            // start 16, end 12 and three vertical items, the tops are 16, 8, 8 and the last bottom
            // is 12.
            if(position == 0) {
                outRect.top = startSpacing;
                // A single-item list is both first and last, so it gets both startSpacing and
                // endSpacing.
                if(position == itemCount - 1)
                    outRect.bottom = endSpacing;
            }
            else if(position == itemCount - 1) {
                outRect.bottom = endSpacing;
                outRect.top    = spacing;
            }
            else { outRect.top = spacing; }
            outRect.left = outRect.right = crossSpacing;
        }
        else {
            if(position == 0) {
                outRect.left = startSpacing;
                if(position == itemCount - 1)
                    outRect.right = endSpacing;
            }
            else if(position == itemCount - 1) {
                outRect.right = endSpacing;
                outRect.left  = spacing;
            }
            else { outRect.left = spacing; }
            outRect.bottom = outRect.top = crossSpacing;
        }
    }
}
