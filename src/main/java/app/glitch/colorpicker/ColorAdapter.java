/*
 * Binds ColorItem swatches to RecyclerView rows. createHolder inflates each row into a
 * ColorViewHolder, bindHolder wires the row click to the ColorListener passed in, and bindItem
 * draws the swatch for one item. A click reaches the listener through the holder, which reports
 * the item that bindItem stored in it and its current adapter position.
 */
package app.glitch.colorpicker;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ListAdapter;

import com.norvero.abstracta.R;

public class ColorAdapter extends ListAdapter {

    public ColorAdapter(ColorListener clickListener) {
        super(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);

        return new ColorViewHolder(view);
    }

    //дополнительная реализация method click
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object clickListener) {
        final ColorViewHolder colorHolder = (ColorViewHolder) holder;
        final ColorListener listener = (ColorListener) clickListener;

        // The lambda captures the holder, not an item, so a recycled row reports whichever item
        // bindItem last stored in it.
        colorHolder.itemView.setOnClickListener(v -> colorHolder.notifySelected(listener, v));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object dataItem) {
        final ColorViewHolder colorHolder = (ColorViewHolder) holder;
        final ColorItem colorItem = (ColorItem) dataItem;

        //ссылка в обратную сторону
        colorHolder.item = colorItem;

        //добавляем кружок в рамочке, если selected
        colorHolder.circleView.setImageResource(colorItem.selected ? R.drawable.color_circle_bg_selected : R.drawable.color_circle_bg);

        // This has to run after the image resource is set, because setImageResource replaces the
        // drawable. mutate keeps setColor from changing the state that other rows using the same
        // resource share. The cast requires both resources to be GradientDrawables.
        GradientDrawable drawable = (GradientDrawable) colorHolder.circleView.getDrawable().mutate();
        drawable.setColor(colorItem.color);
    }


}
