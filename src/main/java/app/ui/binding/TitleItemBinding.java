package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one shop plan (layout item_subscription): background card, title and subtitle
 * texts, sale percent, price, struck-out sale price and the "no access" note. The title,
 * subtitle and click handler are set through the abstract setters.
 */
public abstract class TitleItemBinding extends ViewDataBinding {
    public final ConstraintLayout background;
    public final TextView noAccess;
    public final TextView percent;
    public final TextView price;
    public final TextView salePrice;
    public final LinearLayout secondColumn;

    /**
     * These are null until a subclass setter assigns them.
     */
    public String title;
    public String subtitle;
    public View.OnClickListener clickHandler;

    public TitleItemBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout background
            , TextView noAccess
            , TextView percent
            , TextView price
            , TextView salePrice
            , LinearLayout secondColumn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.noAccess = noAccess;
        this.percent = percent;
        this.price = price;
        this.salePrice = salePrice;
        this.secondColumn = secondColumn;
    }

    /**
     * Each setter is left to the subclass to store its value and request a rebind.
     */
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
