/*
 * Adapter for the aspect-ratio list. Each row inflates the ar_item layout and receives the shared
 * click listener once, when it is created. On every bind a row shows its ratio's label resource,
 * in white when active and grey otherwise.
 */
package app.ui.crop;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.editor.core.R;
import app.ui.ListAdapter;

public class AspectRatioAdapter extends ListAdapter<ItemClickListener, AspectRatioItem, AspectRatioViewHolder> {
    public AspectRatioAdapter(final ItemClickListener listener) {
        super(listener);
    }

    @Override
    public AspectRatioViewHolder createHolder(ViewGroup parent, final int viewType) {
        final var inflater = LayoutInflater.from(parent.getContext());
        var itemView = inflater.inflate(R.layout.ar_item, parent, false);
        return new AspectRatioViewHolder(itemView);
    }

    @Override
    public void bindHolder(final AspectRatioViewHolder viewHolder, final ItemClickListener listener) {
        viewHolder.listener = listener;
    }

    @Override
    public void bindItem(final AspectRatioViewHolder viewHolder, final AspectRatioItem item) {
        // The click handler in the holder passes this stored item back to the listener, so it must
        // be refreshed on every bind.
        viewHolder.item = item;
        viewHolder.label.setText(item.ratio.labelRes);
        viewHolder.label.setTextColor(item.active ? Color.WHITE: Color.GRAY);
    }
}
