/*
 * Spaces the items of a text row: every item gets the same right gap and each item after the first
 * also gets a left gap.
 */
package app.discover.text;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

public class TextSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources r = parent.getResources();
        parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager m = parent.getLayoutManager();
        // The layout manager returns the adapter position, so index 0 is the first item of the
        // data.
        final int index = m.getPosition(view);
        outRect.right = r.getDimensionPixelSize(R.dimen.disoverTextItemRightSpace);
        // the first item has no left space
        outRect.left = index == 0 ? 0 : r.getDimensionPixelSize(R.dimen.disoverTextItemLeftSpace);
    }
}
