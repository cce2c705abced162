/*
 * Holder for glitch cells that adds a lock indicator and a label background colour, which is read
 * once from resources when the holder is built.
 */
package app.glitch.panel.glitch.holder;

import android.view.View;

import app.glitch.panel.glitch.GlitchItem;
import app.glitch.panel.glitch.ItemExpandGroup;
import app.glitch.panel.items.holder.BaseItemViewHolder;

import com.norvero.abstracta.R;

import androidx.lifecycle.Observer;

public class GlitchItemViewHolder extends BaseItemViewHolder<GlitchItem, ItemExpandGroup> {

    public View lockView;
    /**
     * Each ITEM bind sets this, so the next bind can detach it from the layer it observed before;
     * it stays null until the first such bind.
     */
    public Observer<Boolean> lockObserver = null;

    public int textBackgroundColor;


    public GlitchItemViewHolder(View itemView) {
        super(itemView);
        lockView = itemView.findViewById(R.id.lock);
        textBackgroundColor = itemView.getContext().getResources().getColor(R.color.itemTextBackgroundColor);
    }

    /**
     * A true value shows the lock view, and false removes it from layout; a null value throws when
     * it is unboxed.
     */
    public void onLockChanged(Boolean visible) {
        lockView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
