package app.layerlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

public class LayerListItemDecoration extends RecyclerView.l {
    @Override
    public void f(Rect outRect, View view, RecyclerView parent, RecyclerView.x_2 state)
    {
        // Adds layerListItemSpace below every row, including the last one, and leaves the other
        // sides of outRect untouched.
        outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.layerListItemSpace);
    }
}
