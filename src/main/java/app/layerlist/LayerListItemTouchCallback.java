/*
 * Reorders layer list rows by drag: onMoved moves the item within adapter.items and reports the
 * move to the LayerListItemListener in adapter.config. Meanwhile fromPosition and toPosition span
 * the whole gesture, so clearView sends finishDrag only when the row ends up in a new place.
 */
package app.layerlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;

public class LayerListItemTouchCallback extends ItemTouchHelper.Callback {

    public int fromPosition = -1;
    public int toPosition = -1;
    public LayerListAdapter adapter;

    public LayerListItemTouchCallback(LayerListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        final int fp = viewHolder.getAdapterPosition();
        final int tp = target.getAdapterPosition();

        // The first move of a gesture fixes the start and later moves only update the end;
        // dragging row 1 down two rows gives onMove(1,2) then onMove(2,3), leaving 1 and 3.
        if (fromPosition == -1) {
            fromPosition = fp;
            toPosition = tp;
        } else {
            toPosition = tp;
        }

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        // no action
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        // drag up and down, no swipe
        return 196611;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y)
    {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        LayerListAdapter adapter = this.adapter;
        // Removing and then inserting shifts the rows in between: with A,B,C and a move from 0 to
        // 2, the list becomes B,C,A.
        Object item = adapter.items.remove(fromPos);
        ((List) adapter.items).add(toPos, item);
        adapter.notifyItemMoved(fromPos, toPos);
        ((LayerListItemListener) adapter.config).moveItem(fromPos, toPos);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        super.clearView(recyclerView, viewHolder);

        // A drag from 2 to 3 and back again leaves 2 and 2, so no finishDrag is sent.
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            ((LayerListItemListener) adapter.config).finishDrag();
        }

        toPosition = -1;
        fromPosition = -1;
    }
}
