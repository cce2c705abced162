/*
 * Holds the splash screen's start and end title images, and the constructor stores both. inflate
 * builds fragment_splash through the default binding component. No variables or listeners are
 * declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public abstract class SplashBinding extends ViewDataBinding {
    public final ImageView endTitle;
    public final ImageView startTitle;

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView endTitle, ImageView startTitle, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTitle = endTitle;
        this.startTitle = startTitle;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent and false for attach means the caller must add the returned
        // root view to a container itself.
        return ((SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
