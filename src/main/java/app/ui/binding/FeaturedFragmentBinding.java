/*
 * Declares the views of the featured layout and the presenter field that a concrete binding fills
 * in and reads. The constructor only stores the views passed by the subclass, and inflate creates
 * a detached binding for the featured layout.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import app.openimage.featured.FeaturedPresenter;

public abstract class FeaturedFragmentBinding extends ViewDataBinding {
    public final LinearLayout errorLayout;
    public final TextView msgText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatButton checkConnectionButton;

    /**
     * Public and mutable; FeaturedContentBinding assigns it in setPresenter and reads it on
     * clicks.
     */
    public FeaturedPresenter presenter;

    public FeaturedFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout errorLayout
            , TextView msgText
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , AppCompatButton checkConnectionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.msgText = msgText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.checkConnectionButton = checkConnectionButton;
    }

    public abstract void setPresenter(FeaturedPresenter Presenter);

    public static FeaturedFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller adds the root view
        // itself; the cast assumes the library maps fragment_featured to a subclass of this type.
        return ((FeaturedFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_featured, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
