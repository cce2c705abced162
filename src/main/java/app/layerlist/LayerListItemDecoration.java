/*
 * Puts a fixed gap below every layer list row: getItemOffsets sets only the bottom offset, read in
 * pixels from the layerListItemSpace dimension.
 */
package app.layerlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

public class LayerListItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.layerListItemSpace);
    }
}
