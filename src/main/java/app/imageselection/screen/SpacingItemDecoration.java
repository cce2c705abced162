package app.imageselection.screen;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.l {
    public int innerSpacing;
    public int outerSpacing;

    public SpacingItemDecoration(int outerSpacing, int innerSpacing) {
        this.outerSpacing = outerSpacing;
        this.innerSpacing = innerSpacing;
    }

    // Items in span 1 get half the inner gap on the left and the outer gap on the right; others the reverse.
    @Override
    public void f(Rect rect, View view, RecyclerView recyclerView, RecyclerView.x_2 state) {
        // With outer 16 and inner 9, span 1 gets left 4 and right 16, others left 16 and right 4,
        // since 9 / 2 is 4. Top and bottom stay untouched.
        boolean secondSpan = ((StaggeredGridLayoutManager.c_2) view.getLayoutParams()).d() == 1;
        rect.left = secondSpan ? this.innerSpacing / 2 : this.outerSpacing;
        rect.right = secondSpan ? this.outerSpacing : this.innerSpacing / 2;
    }
}
