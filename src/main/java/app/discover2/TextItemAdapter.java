/*
 * Shows AppItem labels as selectable text rows. createHolder inflates the configured layout and
 * copies both background resources into the holder, bindPresenter hands the holder its click
 * listener, and bindItem paints the row from the item's selected flag.
 */
package app.discover2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.listener.TextClickListener;
import app.ui.ListAdapter;

public class TextItemAdapter extends ListAdapter {

    public int layoutId;
    public int selectedBackground;
    public int defaultBackground;

    public TextItemAdapter(TextClickListener presenter, int layoutId, int selectedBackground, int defaultBackground) {
        super(presenter);
        this.layoutId = layoutId;
        this.selectedBackground = selectedBackground;
        this.defaultBackground = defaultBackground;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        TextViewHolder holder = new TextViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
        holder.selectedBackground = selectedBackground;
        holder.defaultBackground = defaultBackground;
        return holder;
    }

    @Override
    public void bindPresenter(RecyclerView.ViewHolder holder, Object presenter) {
        ((TextViewHolder)holder).presenter = (TextClickListener)presenter;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        TextViewHolder hold = (TextViewHolder) holder;
        // Items must be AppItem or the cast throws ClassCastException.
        AppItem data = (AppItem) item;
        hold.textView.setText(data.label);
        // Selected rows get black text on selectedBackground, the rest white text on
        // defaultBackground; a row changes look only when it is bound again after its flag flips.
        hold.textView.setTextColor(data.selected ? Color.BLACK : Color.WHITE);
        hold.textView.setBackgroundResource(data.selected ?
                hold.selectedBackground :
                hold.defaultBackground);
    }
}
