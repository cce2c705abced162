/*
 * Base row holder for the mask list; subclasses override bind to fill their views from a ListItem
 * and report clicks through the shared clickListener.
 */
package app.masks.panel.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.masks.eraser.MaskClickListener;
import app.masks.panel.model.ListItem;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public MaskClickListener clickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ListItem listItem) {
    }
}
