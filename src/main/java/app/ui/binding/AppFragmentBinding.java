/*
 * Abstract data binding for the fragment_app layout: the static inflate builds the layout through
 * the library's inflateInternal with the default binding component and casts what it returns to
 * this type. The constructor takes the layout's views but hands only the component, root and local
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;
import com.norvero.core.ui.views.DropperView;

public abstract class AppFragmentBinding extends ViewDataBinding {

    public AppFragmentBinding(Object bindingComponent, View root, int localFieldCount, DropperView dropper, FrameLayout fragmentContainer0, FrameLayout fragmentContainer1, GLSurfaceView glView, FrameLayout loadingContainer, TextView lock, FrameLayout screenContainer) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static AppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the inflated tree detached, so the caller
        // must add getRoot() to its own hierarchy.
        return (AppFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app, null, false, DataBindingUtil.getDefaultComponent());
    }
}
