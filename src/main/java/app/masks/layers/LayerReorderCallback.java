/*
 * Lets the user reorder layer rows by vertical drag while row 0 stays fixed. Each accepted move is
 * applied to the adapter's list, announced to the adapter and reported to the callbacks. When a
 * drag is released, onAddClick on the callbacks runs if the row ended somewhere other than where
 * it started, and both markers go back to -1.
 */
package app.masks.layers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LayerReorderCallback extends ItemTouchHelper.Callback {
    public LayerListAdapter adapter;
    /**
     * -1 means no drag is in progress; the same applies to dragEndPosition.
     */
    public int dragStartPosition = -1;
    public int dragEndPosition = -1;

    public LayerReorderCallback(LayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // the item at position 0 cannot be dragged
        if (viewHolder.e() == 0) return 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int sourcePos = source.e();
        int targetPos = target.e();

        // The first move of a drag records where it began.
        if (dragStartPosition == -1) {
            dragStartPosition = sourcePos;
            dragEndPosition = sourcePos;
        }

        // Refusing position 0 as a target means no row can be moved into the fixed first slot.
        if (targetPos == 0) return false;
        dragEndPosition = targetPos;
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        // The data moves before notifyItemMoved, so the list and the adapter agree when the change
        // is shown. Example: a move from 3 to 1 removes index 3 and inserts that item at index 1.
        Object item = adapter.items.remove(fromPos);
        ((List) adapter.items).add(toPos, item);
        adapter.notifyItemMoved(fromPos, toPos);
        ((LayerItemCallbacks) adapter.config).onItemMoved(fromPos, toPos);
    }

    /**
     * Not reached, because getMovementFlags gives no swipe directions.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Example: a drag from 2 to 4 and back to 2 ends with start equal to end, so no callback
        // runs.
        if (dragStartPosition != -1 && dragEndPosition != -1 && dragStartPosition != dragEndPosition) {
            ((LayerItemCallbacks) adapter.config).onAddClick();
        }
        dragEndPosition = dragStartPosition = -1;
    }
}
