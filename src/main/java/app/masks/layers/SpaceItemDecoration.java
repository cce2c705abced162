/*
 * Adds space under every row of a list, sized by the layerListItemSpace dimension in pixels; the
 * other sides of outRect are left as given.
 */
package app.masks.layers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DimenRes;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = view.getResources().getDimensionPixelSize(DimenRes.layerListItemSpace);
    }
}
