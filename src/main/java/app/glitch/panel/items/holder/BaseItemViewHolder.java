/*
 * Binds a panel item to a cell. It fills the label and image from a GlitchLayer, dims expanded
 * items and keeps a lock observer on the layer's visibility LiveData. It then sets rounding and
 * background drawables from the item's location. Although the class is generic, bind casts this
 * holder to GlitchItemViewHolder for both item types, so only that subclass can bind them. The
 * click handler reads item and listener when the tap happens, so bind and the adapter's bindHolder
 * must both run before a tap.
 */
package app.glitch.panel.items.holder;

import app.support.common.util.display.metrics.DensityUtils;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.effects.glitch.GlitchLayer;
import app.glitch.panel.glitch.GlitchItem;
import app.glitch.panel.glitch.ItemExpandGroup;
import app.glitch.panel.glitch.holder.GlitchItemViewHolder;
import app.glitch.panel.items.model.ExpandGroup;
import app.glitch.panel.items.model.PanelItem;

import com.norvero.abstracta.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

abstract public class BaseItemViewHolder<I extends PanelItem, EI extends ExpandGroup<I>> extends GroupViewHolder {

    public ImageView image;
    public TextView name;
    public View contour;
    public View background;

    /**
     * The item from the latest bind; the click handler reports this item.
     */
    public PanelItem item;

    /**
     * The layer whose visibility LiveData holds lockObserver, kept so that a rebind to a different
     * layer detaches the observer first.
     */
    private GlitchLayer observedLayer;

    public BaseItemViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
        name = (TextView) itemView.findViewById(R.id.name);
        contour = itemView.findViewById(R.id.contour);
        background = itemView.findViewById(R.id.imageViewBackground);
        // listener is read when the tap happens, not here, so the adapter must set it before the
        // cell can be tapped.
        itemView.setOnClickListener(view -> listener.onItemClick(item, getAdapterPosition()));
    }

    @Override
    public void bind(PanelItem item, LifecycleOwner owner) {
        // Stored before the switch, so a click reports the last bound item of any type.
        this.item = item;
        // item type ordinals: 0 expand group, 1 single item
        switch (item.getType().ordinal()) {
            case 0: {
                ItemExpandGroup group = (ItemExpandGroup) item;
                GlitchItemViewHolder holder = (GlitchItemViewHolder) this;
                // The cell shows the member at currentIndex; an index outside items throws
                // IndexOutOfBoundsException.
                GlitchLayer glitchLayer = group.items.get(group.currentIndex).glitch;
                holder.name.setText(glitchLayer.set.displayName);
                ((GradientDrawable) holder.name.getBackground()).setColor(holder.textBackgroundColor);
                // Glide ties the request to the image view, loads the picture at the layer's path
                // into it and replaces any earlier request on that view.
                com.bumptech.glide.Glide.with(holder.image).load(glitchLayer.path).into(holder.image);
                break;
            }
            case 1: {
                GlitchItemViewHolder holder = (GlitchItemViewHolder) this;
                GlitchItem glitchItem = (GlitchItem) item;
                GlitchLayer glitchLayer = glitchItem.glitch;
                // The label is the layer's set code followed by the item's index.
                String text = glitchLayer.set.code + glitchItem.index;
                holder.name.setText(text);
                ((GradientDrawable) holder.name.getBackground()).setColor(holder.textBackgroundColor);
                com.bumptech.glide.Glide.with(holder.image).load(glitchLayer.path).into(holder.image);
                // Holders are reused, so a non-expanded item has to reset both views to 1.0; an
                // expanded one is dimmed to 0.5.
                float alpha = glitchItem.expanded ? 0.5F : 1.0F;
                holder.image.setAlpha(alpha);
                holder.name.setAlpha(alpha);
                // swap the lock observer of the previously bound layer for a new one
                if (holder.lockObserver != null && observedLayer != null) observedLayer.visibility.removeObserver(holder.lockObserver);
                observedLayer = glitchLayer;
                // Stored on the holder so the next bind can remove it.
                Observer<Boolean> observer = holder.lockObserver = visible -> holder.onLockChanged(visible);
                // observe ties the observer to the owner's lifecycle, so it is also dropped when
                // the owner is destroyed. While the owner is active, LiveData delivers the current
                // value at once if it has one, so the lock view updates right away.
                glitchLayer.visibility.observe(owner, observer);
                break;
            }
        }

        // Both ids stay 0 when no location case matches, and setBackgroundResource(0) clears the
        // background.
        int bck = 0;
        int backgroundRes = 0;
        // location ordinals: 0 start, 1 middle, 2 end, 3 standalone
        switch (item.getLocation().ordinal()) {
            case 0: {
                DensityUtils.roundStart(image, 10.0F);
                DensityUtils.roundStart(background, 10.0F);
                bck = R.drawable.start_item_contour;
                backgroundRes = R.drawable.start_item_text_bg;
                break;
            }
            case 1: {
                // Middle cells turn off clipping and remove the outline provider, so no rounding
                // from an earlier bind of this reused holder remains.
                image.setClipToOutline(false);
                background.setClipToOutline(false);

                image.setOutlineProvider(null);
                background.setOutlineProvider(null);

                bck = R.drawable.middle_item_contour;
                backgroundRes = R.drawable.middle_item_text_bg;
                break;
            }
            case 2: {
                DensityUtils.roundEnd(image, 10.0F);
                DensityUtils.roundEnd(background, 10.0F);
                bck = R.drawable.end_item_contour;
                backgroundRes = R.drawable.end_item_text_bg;
                break;
            }
            case 3: {
                DensityUtils.roundAll(image, 10.0F);
                DensityUtils.roundAll(background, 10.0F);
                bck = R.drawable.item_contour;
                backgroundRes = R.drawable.item_text_bg;
                break;
            }
            default: {
                // nothing
            }
        }

        // Applied after the switch, so every location, including one with no case, replaces the
        // contour and label backgrounds left from the holder's previous item.
        contour.setBackgroundResource(bck);
        name.setBackgroundResource(backgroundRes);
    }

}
