/*
 * Adds horizontal insets to each cell of a staggered grid, using the even dimensions when
 * params.d() returns 1 and the odd ones for any other value.
 */
package app.discover2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.main.core.ResourceDimens;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources res = parent.getResources();
        // Both casts require a StaggeredGridLayoutManager and its layout params; top and bottom of
        // outRect are left untouched.
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int spanCount = manager.s;
        int column = params.d();
        boolean even = (column == 1);

        // DiscoverViewHolder subtracts the even left and right dimensions when it sizes cells, so
        // changing these changes cell width too.
        outRect.left = res.getDimensionPixelSize(
                even ? ResourceDimens.discoverContentEvenLeft : ResourceDimens.discoverContentOddLeft);
        outRect.right = res.getDimensionPixelSize(
                even ? ResourceDimens.discoverContentEvenRight : ResourceDimens.discoverContentOddRight);
    }
}
