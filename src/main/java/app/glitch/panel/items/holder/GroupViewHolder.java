/*
 * Base holder for every panel cell. It carries the click listener that the adapter assigns, and
 * its bind does nothing, so subclasses override bind to show an item.
 */
package app.glitch.panel.items.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.glitch.panel.items.ItemClickListener;
import app.glitch.panel.items.model.PanelItem;

import androidx.lifecycle.LifecycleOwner;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public ItemClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(PanelItem item, LifecycleOwner owner) {}
}
