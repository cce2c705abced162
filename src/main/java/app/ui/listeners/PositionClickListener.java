/*
 * Forwards each click, with a position fixed at construction and the clicked view, to an
 * ItemClickListener; the position is not updated if the list later shifts.
 */
package app.ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final int position;

    public interface ItemClickListener {
        void onItemClick(int i, View view);
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public PositionClickListener(ItemClickListener itemClickListener, int i) {
        this.listener = itemClickListener;
        this.position = i;
    }
}
