/*
 * Wraps the pause screen, whose only stored view is the included six-button menu binding. inflate
 * builds fragment_pause through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public abstract class PauseBinding extends ViewDataBinding {
    public final SixButtonBinding pauseMenuItems;

    public PauseBinding(Object _bindingComponent, View _root, int _localFieldCount, SixButtonBinding pauseMenuItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseMenuItems = pauseMenuItems;
        // Registers the menu as a child binding, so it follows this binding's lifecycle owner.
        setContainedBinding(pauseMenuItems);
    }

    public static PauseBinding inflate(LayoutInflater inflater) {
        return ((PauseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pause, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
