/*
 * Holds a RecyclerView row view and adds no state or behavior.
 */
package app.credits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public AppViewHolder(View itemView) {
        super(itemView);
    }

}
