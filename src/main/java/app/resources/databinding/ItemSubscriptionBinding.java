/*
 * Holds the three text views of the feed's offer card on top of AdItemBinding, which receives the
 * same root first; bind wraps a view that is already inflated.
 */
package app.resources.databinding;

import android.view.View;
import android.widget.TextView;

import app.social.core.R;
import app.social.core.databinding.AdItemBinding;

/** Binding of item_ad: the subscription offer card of the feed. */
public class ItemSubscriptionBinding extends AdItemBinding {
    public final TextView description;
    public final TextView tryLabel;
    public final TextView payJustOnesBtn;

    /**
     * super(root) runs before these lookups, and an id missing from the layout leaves its field
     * null.
     */
    private ItemSubscriptionBinding(View root) {
        super(root);
        description = root.findViewById(R.id.description);
        tryLabel = root.findViewById(R.id.tryLabel);
        payJustOnesBtn = root.findViewById(R.id.payJustOnesBtn);
    }

    public static ItemSubscriptionBinding bind(View view) {
        return new ItemSubscriptionBinding(view);
    }
}
