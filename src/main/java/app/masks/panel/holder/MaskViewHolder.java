/*
 * Shows one mask-panel row in a shared layout, either a single mask or a set's expand entry. The
 * constructor caches the lock icon, image and name views and installs one row-wide click handler.
 * bind stores the item, so that handler reports whatever was bound last, and then fills the views
 * according to the item's type.
 */
package app.masks.panel.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes;
import app.resources2.ResourceIds;
import app.masks.panel.model.ExpandItem;
import app.masks.panel.model.ListItem;
import app.masks.panel.model.MaskItem;

public class MaskViewHolder extends BaseViewHolder {
    public ListItem item;
    public View lockIcon;
    public ImageView image;
    public TextView nameText;

    public MaskViewHolder(View itemView) {
        super(itemView);

        lockIcon = itemView.findViewById(ResourceIds.lock);
        image = itemView.findViewById(ResourceIds.image);
        nameText = itemView.findViewById(ResourceIds.name);

        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) once the row is no longer bound
        // to a position, so the listener can receive -1.
        itemView.setOnClickListener(v -> clickListener.onItemClicked(item, getAdapterPosition()));
    }

    @Override
    public void bind(ListItem listItem) {
        this.item = listItem;
        switch (listItem.getType()) {
            case MASK:
                MaskItem maskItem = (MaskItem) listItem;
                app.masks.MaskItem mask = maskItem.mask;
                // The label is the set's short name followed by the mask's number; for example,
                // short name "A" and number 3 give "A3".
                String name = mask.maskSet.shortName + maskItem.number;
                nameText.setText(name);
                com.bumptech.glide.Glide.with(image).load(Uri.parse(mask.previewUrl)).into(image);

                // Both stay 0 if location matches none of the cases below, and
                // setBackgroundResource(0) then clears the background.
                int maskBg = 0;
                int textBgBg = 0;
                switch (maskItem.location) {
                    case START:
                        maskBg = DrawableRes.start_mask_item_contour;
                        textBgBg = DrawableRes.start_mask_item_text_bg;
                        break;
                    case MIDDLE:
                        maskBg = DrawableRes.middle_mask_item_contour;
                        textBgBg = DrawableRes.middle_mask_item_text_bg;
                        break;
                    case END:
                        maskBg = DrawableRes.end_mask_item_contour;
                        textBgBg = DrawableRes.end_mask_item_text_bg;
                        break;
                }
                itemView.setBackgroundResource(maskBg);
                nameText.setBackgroundResource(textBgBg);
                // Every MASK bind sets the lock visibility, because a recycled holder may still
                // show the previous row's state.
                lockIcon.setVisibility(mask.locked ? View.VISIBLE : View.GONE);
                break;
            case EXPAND:
                ExpandItem expandItem = (ExpandItem) listItem;
                // An expand entry that holds masks shows the first mask's preview and its set's
                // title; an empty one falls back to iconRes and the entry's own set title.
                if (!expandItem.items.isEmpty()) {
                    app.masks.MaskItem maskItem1 = expandItem.items.get(0).mask;
                    nameText.setText(maskItem1.maskSet.title);
                    com.bumptech.glide.Glide.with(image).load(maskItem1.previewUrl).into(image);
                } else {
                    image.setImageResource(expandItem.iconRes);
                    nameText.setText(expandItem.maskSet.title);
                }
                itemView.setBackgroundResource(DrawableRes.mask_item_contour);
                nameText.setBackgroundResource(DrawableRes.mask_item_text_bg);
                break;
        }
    }
}
