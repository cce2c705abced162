/*
 * Inflates item_color rows into ColorViewHolders, wires each row's click to the
 * ColorSelectionListener given as the holder parameter, and draws each ColorItem as a circle whose
 * background shows selection and whose fill is the item's color.
 */
package app.eraser.colors;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes;
import com.norvero.abstracta.R;
import app.ui.ListAdapter;

public class ColorAdapter extends ListAdapter {

    public ColorAdapter(ColorSelectionListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder vh, Object holderParam) {
        final ColorViewHolder holder = (ColorViewHolder) vh;
        // holderParam must be a ColorSelectionListener, or the cast fails when a holder is bound.
        final ColorSelectionListener listener = (ColorSelectionListener) holderParam;

        holder.itemView.setOnClickListener(view -> holder.onColorClicked(listener, view));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder vh, Object item) {
        final ColorViewHolder holder = (ColorViewHolder) vh;
        final ColorItem colorItem = (ColorItem) item;

        holder.item = colorItem;

        // selection
        holder.swatch.setImageResource(colorItem.selected
                ? DrawableRes.color_circle_bg_selected
                : DrawableRes.color_circle_bg);

        // color
        final GradientDrawable shape = (GradientDrawable) holder.swatch.getDrawable().mutate();
        // The background is set first because setImageResource replaces the drawable. mutate()
        // gives this row its own copy, so coloring it does not recolor other rows loaded from the
        // same resource. The resource must be a GradientDrawable, or the cast fails.
        shape.setColor(colorItem.color);
    }
}
