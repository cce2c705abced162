/*
 * Item decoration that insets every item of a RecyclerView by one fixed pixel amount.
 */
package app.onboarding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StartOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int startOffset;

    public StartOffsetDecoration(int startOffset) {
        this.startOffset = startOffset;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Sets rect.left, not a start edge that follows layout direction, so in right-to-left
        // layouts the gap still falls on the left.
        rect.left = this.startOffset;
    }
}
