/*
 * Click listener bound to one position: each click forwards that fixed position and the clicked
 * view to ClickCallback.onItemClick, so one instance serves exactly one position.
 */
package com.app.core.ui.listeners;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onItemClick(int i, View view);
    }

    public ViewClickListener(ClickCallback callback2, int position2) {
        this.callback = callback2;
        this.position = position2;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
