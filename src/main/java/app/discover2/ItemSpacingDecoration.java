/*
 * Sets horizontal offsets for a RecyclerView child. The right side always gets one dimension
 * resource, and the left side gets another unless the layout manager's S returns 0 for that view.
 */
package app.discover2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.ResourceDimens;

public class ItemSpacingDecoration extends RecyclerView.l {

    @Override
    public void f(Rect rect, View view, RecyclerView parent, RecyclerView.x state) {
        Resources resources = parent.getResources();
        parent.getAdapter().c();
        int itemPosition = parent.getLayoutManager().S(view);

        int rightSpace = resources.getDimensionPixelSize(ResourceDimens.disoverTextItemRightSpace);
        int leftSpace = resources.getDimensionPixelSize(ResourceDimens.disoverTextItemLeftSpace);

        // The first item gets no left spacing
        rect.left = itemPosition == 0 ? 0 : leftSpace;
        // rect.top and rect.bottom are never written here, so they keep whatever values the Rect
        // held on entry.
        rect.right = rightSpace;
    }
}
