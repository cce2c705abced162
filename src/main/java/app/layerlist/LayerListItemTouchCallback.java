package app.layerlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import r.v.e.q_2;

/**
 * Tracks the first and last positions of one drag gesture. -1 in both fields means no move has
 * been seen yet.
 */
public class LayerListItemTouchCallback extends q_2.d {

    public int fromPosition = -1;
    public int toPosition = -1;
    public LayerListAdapter adapter;

    public LayerListItemTouchCallback(LayerListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public boolean i(RecyclerView recyclerView, RecyclerView.a0_2 viewHolder, RecyclerView.a0_2 target)
    {
        final int fp = viewHolder.e();
        final int tp = target.e();

        // Only the first move of a gesture sets fromPosition; later moves only advance toPosition.
        // A row dragged from 0 through 1 to 3 leaves from 0 and to 3.
        if (fromPosition == -1) {
            fromPosition = fp;
            toPosition = tp;
        } else {
            toPosition = tp;
        }

        return true;
    }

    @Override
    public void k(RecyclerView.a0_2 viewHolder, int direction)
    {
        // no action
    }

    @Override
    public int e(RecyclerView recyclerView, RecyclerView.a0_2 viewHolder)
    {
        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public void j(RecyclerView recyclerView, RecyclerView.a0_2 source, int fromPos, RecyclerView.a0_2 target, int toPos, int x, int y)
    {
        super.j(recyclerView, source, fromPos, target, toPos, x, y);
        LayerListAdapter adapter = this.adapter;
        // Moves the item inside the adapter list: [A, B, C] with fromPos 0 and toPos 2 becomes [B,
        // C, A]. The listener then gets the same pair so it can mirror the move.
        Object item = adapter.items.remove(fromPos);
        ((List) adapter.items).add(toPos, item);
        adapter.a_4.c(fromPos, toPos);
        ((LayerListItemListener) adapter.listener).moveItem(fromPos, toPos);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.a0_2 viewHolder)
    {
        super.a(recyclerView, viewHolder);

        // finishDrag is reported only if the gesture ended at a different position than it
        // started. Both fields are reset afterwards so the next gesture starts fresh.
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            ((LayerListItemListener) adapter.listener).finishDrag();
        }

        toPosition = -1;
        fromPosition = -1;
    }
}
