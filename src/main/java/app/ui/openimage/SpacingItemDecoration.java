/*
 * Item decoration for a two-span staggered grid. Each item gets the edge spacing on its outer side
 * and half the column spacing on its inner side, so the two halves make up the gap between
 * columns.
 */
package app.ui.openimage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int columnSpacing;
    public int edgeSpacing;

    public SpacingItemDecoration(int edgeSpacing, int columnSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.columnSpacing = columnSpacing;
    }

    // Items in span 1 get the edge spacing on the right, all others on the left.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The cast needs a StaggeredGridLayoutManager; other layout params throw
        // ClassCastException.
        boolean inSecondSpan = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 1;
        // Example: edgeSpacing 16 and columnSpacing 10 give span 0 left 16, right 5, and span 1
        // left 5, right 16, a gap of 10. An odd value such as 11 gives 5 + 5 = 10, since the
        // division is integer.
        rect.left = inSecondSpan ? this.columnSpacing / 2 : this.edgeSpacing;
        rect.right = inSecondSpan ? this.edgeSpacing : this.columnSpacing / 2;
    }
}
