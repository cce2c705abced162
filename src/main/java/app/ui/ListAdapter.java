/*
 * Generic RecyclerView adapter that keeps a list of items and one config object, and leaves holder
 * creation and binding to subclasses. Each new holder receives the config once, through bindHolder
 * right after createHolder. bindItem runs on every bind with the item at that position. addItems
 * reports only the appended range, while setItems replaces the whole list and marks every row
 * changed.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListAdapter<L, M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public L config;
    public final List<M> items;

    public ListAdapter(final L config) {
        this.config = config;
        items = new ArrayList<>();
    }

    public void addItems(final Collection<M> additions) {
        items.addAll(additions);
        int itemCount = additions.size();
        // Computed after addAll: with 3 existing items and 2 added, size is 5 and the inserted
        // range starts at 3.
        int startOffset = items.size() - itemCount;
        notifyItemRangeInserted(startOffset, itemCount);
    }

    public void setItems(final Collection<M> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public M getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final VH viewHolder = createHolder(parent, viewType);
        bindHolder(viewHolder, config);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VH viewHolder, final int position) {
        bindItem(viewHolder, items.get(position));
    }

    public abstract VH createHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(VH viewHolder, M item);

    public abstract void bindHolder(VH viewHolder, L config);
}
