package app.social.core.databinding;

import android.view.View;

import app.social.core.R;

/** Binding of item_ad's buttons: try the subscription, pay once, and the whole card (ad link). */
public class AdItemBinding extends SimpleBinding {
    public final View buttonOne;
    public final View buttonTwo;
    public final View buttonThree;

    protected AdItemBinding(View root) {
        super(root);
        buttonOne = root.findViewById(R.id.tryBtn);
        buttonTwo = root.findViewById(R.id.payJustOnesBtn);
        buttonThree = root.findViewById(R.id.description);
    }
}
