/*
 * Row holder for a fold control whose button reports the bound FoldItem and its adapter position
 * to the click listener.
 */
package app.masks.panel.holder;

import android.view.View;

import app.resources2.ResourceIds;
import app.masks.panel.model.FoldItem;
import app.masks.panel.model.ListItem;

public class FoldViewHolder extends BaseViewHolder {
    public FoldItem foldItem;

    public FoldViewHolder(View itemView) {
        super(itemView);
        // clickListener is read only when a tap happens, so it must be set before the first tap;
        // foldItem stays null until bind runs.
        itemView.findViewById(ResourceIds.foldBtn).setOnClickListener(v -> clickListener.onItemClicked(foldItem, getAdapterPosition()));
    }

    @Override
    public void bind(ListItem listItem) {
        this.foldItem = (FoldItem) listItem;
    }
}
