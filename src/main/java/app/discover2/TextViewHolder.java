/*
 * A text row that passes the result of e() to presenter.onItemClick when tapped.
 */
package app.discover2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import app.main.core.listener.TextClickListener;

public class TextViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView textView;
    public TextClickListener presenter;
    /**
     * Both are -1 until TextItemAdapter.createHolder copies its backgrounds in.
     */
    public int selectedBackground = -1;
    public int defaultBackground = -1;

    public TextViewHolder(View itemView) {
        super(itemView);

        textView = itemView.findViewById(ResourceIds.text);
        // presenter is read at tap time, so it must be bound before the first tap.
        textView.setOnClickListener(v -> presenter.onItemClick(e()));
    }
}
