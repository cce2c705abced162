/*
 * Forwards a click on a content cell to the listener with the holder's adapter position. The
 * position is read at click time, so it reflects later moves and may be RecyclerView.NO_POSITION.
 */
package app.profile.content2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public final ContentViewHolder holder;
  public final ContentClickListener listener;

  public ItemClickListener(final ContentViewHolder holder, final ContentClickListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  @Override public final void onClick(final View view) {
    listener.onContentClick(holder.getAdapterPosition());
  }
}
