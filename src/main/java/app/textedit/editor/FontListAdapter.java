/*
 * Shows FontItem entries in a RecyclerView through the ListAdapter base class. createHolder
 * inflates the font_item layout into a FontViewHolder, and bindHolder stores the listener object
 * it is given into that holder. bindItem styles each row from its item: selected rows get full
 * opacity and the active text size, others get half opacity and the inactive size.
 */
package app.textedit.editor;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;
import app.ui.ListAdapter;

public class FontListAdapter extends ListAdapter {


    public FontListAdapter(FontItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.font_item, parent, false);
        return new FontViewHolder(view);
    }

    /**
     * The item leaves items before notifyItemRemoved runs, so the RecyclerView sees a list that
     * already matches the removal it is told about.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, Object listener) {
        // These casts assume the holder came from createHolder and the listener is a
        // FontItemListener; anything else throws ClassCastException.
        FontViewHolder holder = (FontViewHolder)viewHolder;
        holder.listener = (FontItemListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        FontViewHolder holder = (FontViewHolder)viewHolder;
        FontItem fontItem = (FontItem)item;
        holder.fontItem = fontItem;
        holder.textView.setAlpha(fontItem.selected ? 1f : 0.5f);
        // An item without a font fails here
        if (fontItem.font == null) {
            throw new NullPointerException();
        }
        holder.textView.setTypeface(fontItem.font.typeface);
        if (fontItem.font == null) {
            throw new NullPointerException();
        }
        holder.textView.setText(fontItem.font.name);
        // The size unit is raw pixels because FontViewHolder read both sizes with
        // getDimensionPixelSize. For example, a selected item uses activeTextSize as a pixel
        // count, with no further density scaling.
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontItem.selected ?
                holder.activeTextSize : holder.inactiveTextSize);
    }

}
