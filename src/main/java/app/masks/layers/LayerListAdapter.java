/*
 * Adapts a list of layers to RecyclerView rows that all share one layout. Each holder gets the
 * adapter's config as its LayerItemCallbacks and is filled from one LayerBase.
 */
package app.masks.layers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.layers.LayerBase;
import app.resources2.R;
import app.ui.ListAdapter;

public class LayerListAdapter extends ListAdapter {
    public LayerListAdapter(LayerItemCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout.
        return new LayerItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layer_list_item, parent, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, Object config) {
        ((LayerItemViewHolder) viewHolder).listener = (LayerItemCallbacks) config;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        ((LayerItemViewHolder) viewHolder).bindLayerItem((LayerBase) item);
    }
}
