/*
 * Adds a right-hand gap after each panel cell. The gap depends on the item type and, for single
 * items, on their location in a run. The right offset is the only value written to outRect.
 */
package app.glitch.panel.items;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.glitch.panel.items.model.PanelItem;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int middleSpacing;
    public int startSpacing;
    public int endSpacing;

    public SpacingDecoration(int middleSpacing, int startSpacing, int endSpacing) {
        this.middleSpacing = middleSpacing;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not yet bound has position NO_POSITION (-1), so no
        // offset is added for it.
        if (position < 0) {
            return;
        }
        // The adapter must be an ItemAdapter that holds PanelItems, or these casts throw.
        PanelItem item = (PanelItem) ((ItemAdapter) parent.getAdapter()).getItem(position);
        // item type ordinals: 0 expand group, 1 single item, 2 fold group
        switch (item.getType().ordinal()) {
            // Expand groups always get startSpacing and fold groups endSpacing, whatever their
            // location.
            case 0: {
                outRect.right = startSpacing;
                break;
            }
            case 1: {
                // location ordinals: 0 start, 1 middle, 2 end
                switch (item.getLocation().ordinal()) {
                    // Location ordinals 0 and 1 share a single middleSpacing gap.
                    case 0:
                    case 1: {
                        outRect.right = middleSpacing;
                        break;
                    }
                    case 3: {
                        outRect.right = middleSpacing * 2;
                        break;
                    }
                }
                break;
            }
            case 2: {
                outRect.right = endSpacing;
                break;
            }
        }
    }
}
