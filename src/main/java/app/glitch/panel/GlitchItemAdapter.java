/*
 * RecyclerView adapter for the glitch panel list. It picks a holder and layout by view type, and
 * ItemAdapter receives the click listener and lifecycle owner.
 */
package app.glitch.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.glitch.panel.glitch.holder.GlitchItemViewHolder;
import app.glitch.panel.items.ItemAdapter;
import app.glitch.panel.items.ItemClickListener;
import app.glitch.panel.items.holder.FoldViewHolder;

import com.norvero.abstracta.R;

import androidx.lifecycle.LifecycleOwner;

public class GlitchItemAdapter extends ItemAdapter {

    public GlitchItemAdapter(ItemClickListener listener, LifecycleOwner lifecycle) {
        super(listener, lifecycle);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 share the effect row layout and holder.
        if (viewType == 0 || viewType == 1) {
            return new GlitchItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
        } else if (viewType == 2) {
            // Type 2 gets the fold row layout and holder.
            return new FoldViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fold_item, parent, false));
        }

        // Any other view type gets no holder.
        return null;
    }
}
