/*
 * Gives each mask-panel row a right-hand gap chosen by its item type: masks use maskSpacing,
 * expand entries use expandSpacing and fold entries use foldSpacing. Only outRect.right is ever
 * set.
 */
package app.masks.panel.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.masks.eraser.MasksAdapter;

import com.norvero.core.ui.masksBottomPanel.models.ItemLocation;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int maskSpacing, expandSpacing, foldSpacing;

    public SpacingDecoration(int maskSpacing, int expandSpacing, int foldSpacing) {
        this.maskSpacing = maskSpacing;
        this.expandSpacing = expandSpacing;
        this.foldSpacing = foldSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed or is
        // not yet bound, and such views get no offset from this method.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0)
            return;

        // The RecyclerView's adapter must be a MasksAdapter; any other adapter throws
        // ClassCastException here.
        ListItem item = (ListItem) ((MasksAdapter) parent.getAdapter()).getItem(position);
        switch (item.getType()) {
            case MASK:
                // Masks of one set sit close together; only the last one keeps no gap on the right.
                ItemLocation location = ((MaskItem) item).location;
                if (location == ItemLocation.START || location == ItemLocation.MIDDLE)
                    outRect.right = maskSpacing;
                break;
            case EXPAND:
                outRect.right = expandSpacing;
                break;
            case FOLD:
                outRect.right = foldSpacing;
                break;
        }
    }
}
