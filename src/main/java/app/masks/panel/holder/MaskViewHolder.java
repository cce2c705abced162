package app.masks.panel.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.editor.DrawableIds;
import app.resources2.ResourceIds;
import app.core.editor.masks.Mask;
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

        // item is read when clicked, so the listener gets whichever mask or expand row was bound
        // last.
        itemView.setOnClickListener(v -> clickListener.onItemClick(item, e()));
    }

    @Override
    public void bind(ListItem listItem) {
        this.item = listItem;
        // Only MASK and EXPAND rows are drawn; for other types the views keep what they showed
        // before.
        switch (listItem.getType()) {
            case MASK:
                MaskItem maskItem = (MaskItem) listItem;
                Mask mask = maskItem.mask;
                // The label joins short name and number, e.g. short name "B" and number 2 give
                // "B2".
                String name = mask.maskSet.shortName + maskItem.number;
                nameText.setText(name);
                c.d.a.c_2.f(image).r(Uri.parse(mask.previewUrl)).I(image);

                // Stays 0 for a location outside the three cases, and resource 0 clears the
                // background.
                int maskBg = 0;
                int textBgBg = 0;
                // location must not be null: switching on a null enum throws NullPointerException.
                switch (maskItem.location) {
                    case START:
                        maskBg = DrawableIds.start_mask_item_contour;
                        textBgBg = DrawableIds.start_mask_item_text_bg;
                        break;
                    case MIDDLE:
                        maskBg = DrawableIds.middle_mask_item_contour;
                        textBgBg = DrawableIds.middle_mask_item_text_bg;
                        break;
                    case END:
                        maskBg = DrawableIds.end_mask_item_contour;
                        textBgBg = DrawableIds.end_mask_item_text_bg;
                        break;
                }
                itemView.setBackgroundResource(maskBg);
                nameText.setBackgroundResource(textBgBg);
                lockIcon.setVisibility(mask.locked ? View.VISIBLE : View.GONE);
                break;
            case EXPAND:
                ExpandItem expandItem = (ExpandItem) listItem;
                // A filled group takes its title and preview from its first mask; an empty one
                // uses iconRes and the set title.
                if (!expandItem.items.isEmpty()) {
                    Mask maskItem1 = expandItem.items.get(0).mask;
                    nameText.setText(maskItem1.maskSet.title);
                    c.d.a.c_2.f(image).t(maskItem1.previewUrl).I(image);
                } else {
                    image.setImageResource(expandItem.iconRes);
                    nameText.setText(expandItem.maskSet.title);
                }
                // Expand rows always use the plain contour, whatever the masks' locations.
                itemView.setBackgroundResource(DrawableIds.mask_item_contour);
                nameText.setBackgroundResource(DrawableIds.mask_item_text_bg);
                break;
        }
    }
}
