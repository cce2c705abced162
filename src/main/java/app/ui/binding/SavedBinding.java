/*
 * Holds the saved screen's single list view. inflate builds fragment_saved through the default
 * binding component and casts the result. No variables are declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

public abstract class SavedBinding extends ViewDataBinding {
    public final RecyclerView savedList;

    public SavedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView savedList) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list is only stored here; nothing in this class fills or configures it.
        this.savedList = savedList;
    }

    public static SavedBinding inflate(LayoutInflater inflater) {
        return ((SavedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
