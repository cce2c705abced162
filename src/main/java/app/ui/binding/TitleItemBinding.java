/*
 * Declares the views of a title item layout and three variables, title, subtitle and a click
 * handler, for a concrete binding to implement. The constructor stores the views under different
 * field names and does not keep secondColumn.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {
    public final TextView labelOne;
    public final ConstraintLayout background;
    public final TextView noAccess;
    public final TextView percent;
    public final TextView price;
    public final TextView salePrice;
    public final TextView labelSix;

    /**
     * Plain public fields; the abstract setters below are where a concrete binding assigns them.
     */
    public String title;
    public String subtitle;
    public View.OnClickListener clickHandler;

    public TitleItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView labelOne
            , ConstraintLayout rootLayout
            , TextView labelTwo
            , TextView labelThree
            , TextView labelFour
            , TextView labelFive
            , LinearLayout secondColumn
            , TextView labelSix
    ) {
        super(bindingComponent, root, localFieldCount);
        // Parameters are stored under other names: rootLayout becomes background, labelTwo
        // noAccess, labelThree percent, labelFour price and labelFive salePrice.
        this.labelOne = labelOne;
        this.background = rootLayout;
        this.noAccess = labelTwo;
        this.percent = labelThree;
        this.price = labelFour;
        this.salePrice = labelFive;
        this.labelSix = labelSix;
    }

    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
