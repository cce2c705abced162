/*
 * Supplies the layer list RecyclerView rows through the ListAdapter hooks: createHolder inflates a
 * layer_list_item view into a LayerListViewHolder, bindHolder hands the holder its
 * LayerListItemListener, and bindItem shows one LayerBase in it.
 */
package app.layerlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.layers.LayerBase;
import app.ui.ListAdapter;

import com.norvero.abstracta.R;

public class LayerListAdapter extends ListAdapter {

    public LayerListAdapter(LayerListItemListener listener)
    {
        super(listener);
    }
    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params are resolved against it.
        View v = inflater.inflate(R.layout.layer_list_item, parent, false);
        return new LayerListViewHolder(v);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object listener)
    {
        LayerListViewHolder viewHolder = (LayerListViewHolder) holder;
        viewHolder.listener = (LayerListItemListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item)
    {
        LayerListViewHolder viewHolder = (LayerListViewHolder) holder;
        viewHolder.bind((LayerBase) item);
    }
}
