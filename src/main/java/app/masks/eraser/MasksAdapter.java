/*
 * Adapts the mask panel's items to RecyclerView rows. Each item's type ordinal is its view type,
 * which picks either the mask row layout or the fold row layout. Each holder gets the adapter's
 * config as its MaskClickListener.
 */
package app.masks.eraser;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.masks.panel.holder.BaseViewHolder;
import app.masks.panel.holder.FoldViewHolder;
import app.masks.panel.holder.MaskViewHolder;
import app.masks.panel.model.ListItem;
import com.norvero.abstracta.R;
import app.ui.ListAdapter;

import java.util.List;

public class MasksAdapter extends ListAdapter {

    public MasksAdapter(MaskClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // The items are treated as a List of ListItem; the view type is the ordinal of the item's
        // type enum.
        return  ((List<ListItem>) items).get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Ordinals 0 and 1 share the mask row layout and 2 uses the fold layout, so this depends
        // on the enum's declaration order. Any other ordinal returns null.
        switch (viewType) {
            case 0:
            case 1:
                return new MaskViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mask_item, parent, false));
            case 2:
                return new FoldViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fold_item, parent, false));
        }
        return null;
    }

    /**
     * Every holder shares the same listener, taken from the adapter's config.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, Object config) {
        ((BaseViewHolder) viewHolder).clickListener = (MaskClickListener) config;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        ((BaseViewHolder) viewHolder).bind((ListItem) item);
    }
}
