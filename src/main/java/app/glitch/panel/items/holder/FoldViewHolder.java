/*
 * Holder for a fold cell. Only the fold button responds to taps, and a tap reports the last bound
 * ItemFoldGroup with its adapter position.
 */
package app.glitch.panel.items.holder;

import android.view.View;

import app.glitch.panel.glitch.ItemFoldGroup;
import app.glitch.panel.items.model.PanelItem;

import com.norvero.abstracta.R;

import androidx.lifecycle.LifecycleOwner;

public class FoldViewHolder extends GroupViewHolder {
    public ItemFoldGroup foldItem;

    public FoldViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.foldBtn).setOnClickListener(view -> listener.onItemClick(foldItem, getAdapterPosition()));
    }

    @Override
    public void bind(PanelItem item, LifecycleOwner owner) {
        // The item must be an ItemFoldGroup, or this cast throws.
        foldItem = (ItemFoldGroup) item;
    }
}
