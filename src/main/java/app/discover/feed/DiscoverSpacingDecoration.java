/*
 * Gives each staggered-grid cell horizontal spacing chosen by its span: span index 1 takes the
 * Even left and right dimensions, every other span the Odd ones.
 */
package app.discover.feed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.abstracta.R;

public class DiscoverSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources r = parent.getResources();
        // Both casts assume the list uses a StaggeredGridLayoutManager; any other manager throws
        // ClassCastException.
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        // Only the horizontal edges are set; top and bottom stay as RecyclerView passed them.
        boolean left = p.getSpanIndex() == 1;
        outRect.left = r.getDimensionPixelSize(left ? R.dimen.discoverContentEvenLeft : R.dimen.discoverContentOddLeft);
        outRect.right = r.getDimensionPixelSize(left ? R.dimen.discoverContentEvenRight : R.dimen.discoverContentOddRight);
    }
}
