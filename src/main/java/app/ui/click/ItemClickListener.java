/*
 * Forwards each click on a view to a callback, together with the list position fixed when this
 * listener was created rather than any later position.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	public final int position;
	public final ItemClickCallback listener;

	public ItemClickListener(ItemClickCallback listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		listener.onItemClick(this.position, view);
	}

	public interface ItemClickCallback {
		void onItemClick(int position, View view);
	}
}
