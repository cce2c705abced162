/*
 * Generic RecyclerView adapter that keeps its rows in an internal list and passes a fixed extra
 * value, given at construction, to each view holder once when the holder is created.
 * onCreateViewHolder asks the subclass for a holder and then calls bindExtra on it, while
 * onBindViewHolder passes the item at the bound position to bindItem; getItemCount follows the
 * list size.
 */
package app.ui.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<L, M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final L extra;
    public final ArrayList<M> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        bindItem(holder, this.items.get(position));
    }

    public abstract void bindExtra(VH holder, L extra);

    public abstract void bindItem(VH holder, M item);

    public abstract VH createHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        VH holder = createHolder(parent, viewType);
        // Binding the extra at creation rather than per position means it is applied once per
        // holder, even when that holder is recycled for many items.
        bindExtra(holder, this.extra);
        return holder;
    }

    /**
     * Replaces the list contents in place without any notify call, so the RecyclerView shows the
     * new items only after a notify method runs; passing the adapter's own items list clears it
     * first and leaves it empty.
     */
    public final void setItems(List<? extends M> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
    }

    public BaseListAdapter(L extra) {
        super();
        this.extra = extra;
        this.items = new ArrayList<>();
    }
}
