/*
 * Abstract binding for fragment_pack that holds the back button, the pack name text and the
 * RecyclerView as final fields, plus a nullable PackPresenter assigned by a subclass in
 * setViewModel. The static inflate creates the layout detached, with the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import c.a.b.x0.f.openimage.pack.PackPresenter;

public abstract class PackFragmentBinding extends ViewDataBinding {

    @NonNull public final ImageButton backButton;
    @NonNull public final TextView packNameText;
    @NonNull public final RecyclerView recyclerView;

    @Nullable
    public PackPresenter viewModel;

    public PackFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, TextView packName, RecyclerView recyclerView, ConstraintLayout topPanel) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.packNameText = packName;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached to a parent here, so the caller adds getRoot() itself.
        return (PackFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pack, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the presenter and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PackPresenter viewModel);
}
