/*
 * Base adapter for the panel list. It maps item types to view types and gives each holder its
 * click listener and the lifecycle owner that bind uses for LiveData observation.
 */
package app.glitch.panel.items;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ListAdapter;
import app.glitch.panel.items.holder.GroupViewHolder;
import app.glitch.panel.items.model.PanelItem;

abstract public class ItemAdapter extends ListAdapter {

    public LifecycleOwner lifecycle;

    public ItemAdapter(ItemClickListener l, LifecycleOwner lifecycle) {
        super(l);
        this.lifecycle = lifecycle;
    }

    @Override
    public int getItemViewType(int position) {
        // The ItemType ordinal is the view type, so each item type gets its own holder kind;
        // reordering that enum changes these numbers.
        return ((PanelItem) items.get(position)).getType().ordinal();
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object payload) {
        GroupViewHolder gvh = (GroupViewHolder) holder;
        // The payload must be an ItemClickListener, or this cast throws ClassCastException.
        gvh.listener = (ItemClickListener) payload;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        ((GroupViewHolder) holder).bind((PanelItem) item, lifecycle);
    }
}
