/*
 * Declares the start screen's views, including the binding of an included menu layout, for a
 * concrete binding to fill in; the constructor registers that included binding as contained when
 * it is present, and inflate creates a detached binding for the start layout.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public abstract class StartFragmentBinding2 extends ViewDataBinding {

    public final TextView appVersion;
    public final ImageView endTitle;
    public final StartFragmentBinding menuItems;
    public final ImageView startTitle;
    public StartFragmentBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView appVersion
            , ImageView endTitle
            , StartFragmentBinding menuItems
            , ImageView startTitle
            , Guideline titleStart
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appVersion = appVersion;
        this.endTitle = endTitle;
        this.menuItems = menuItems;
        // Only an include that is present is registered; a null menuItems is stored without
        // registration.
        if (this.menuItems != null) {
            setContainedBinding(this.menuItems);
        }
        this.startTitle = startTitle;
    }

    public static StartFragmentBinding2 inflate(LayoutInflater inflater) {
        // No parent and not attached; the cast assumes the library maps fragment_start to a
        // subclass of this type.
        return ((StartFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
