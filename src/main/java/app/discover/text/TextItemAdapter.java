/*
 * Renders TextItem labels inside a caller-chosen layout, showing selected items as black text on
 * selectedBackground and others as white text on defaultBackground. The background resource ids
 * are handed to each holder when it is created, and taps are reported through the
 * TextClickListener stored on the holder.
 */
package app.discover.text;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.click.TextClickListener;
import app.ui.ListAdapter;

public class TextItemAdapter extends ListAdapter {

    public int layoutId, selectedBackground, defaultBackground;

    public TextItemAdapter(TextClickListener listener, int layoutId,
                           int selectedBackground, int defaultBackground) {
        super(listener);
        this.layoutId = layoutId;
        this.selectedBackground = selectedBackground;
        this.defaultBackground = defaultBackground;

    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        TextItemHolder h = new TextItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
        // Holders keep their own copies, so changing the adapter's fields later affects only
        // holders created afterwards.
        h.selectedBackground = selectedBackground;
        h.defaultBackground = defaultBackground;
        return h;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object listener) {
        ((TextItemHolder) holder).presenterListener = (TextClickListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        TextItemHolder h = (TextItemHolder) holder;
        TextItem i = (TextItem) item;
        h.textView.setText(i.name);
        // Selection is read on every bind, so flipping selected and rebinding the item refreshes
        // its look.
        h.textView.setTextColor(i.selected ? Color.BLACK : Color.WHITE);
        h.textView.setBackgroundResource(i.selected ? h.selectedBackground : h.defaultBackground);
    }
}
