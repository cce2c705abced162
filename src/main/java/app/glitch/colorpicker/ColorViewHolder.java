/*
 * Holds one swatch row. circleView is looked up once from the row view, and the adapter fills in
 * item on each bind.
 */
package app.glitch.colorpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {

    public ColorItem item;
    public ImageView circleView;

    public ColorViewHolder(View view) {
        super(view);

        circleView = view.findViewById(R.id.color);
    }

    public void notifySelected(ColorListener listener, View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION, and item stays null until the
        // first bind.
        listener.onColorSelected(item, getAdapterPosition());
    }
}
