/*
 * Abstract binding for fragment_open_image. It keeps the back button, the four source buttons, the
 * content pager and the title as final fields, plus a nullable OpenImagePresenter that a subclass
 * assigns in setViewModel. The static inflate builds the layout with the default binding
 * component, detached from any parent, and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvero.abstracta.R;

import app.ui.openimage.OpenImagePresenter;

public abstract class OpenImageFragmentBinding extends ViewDataBinding {

    @NonNull public final ImageButton backButton;
    @NonNull public final ViewPager contentPager;
    @NonNull public final Button featuredButton;
    @NonNull public final Button galleryButton;
    @NonNull public final Button savedButton;
    @NonNull public final TextView titleText;
    @NonNull public final Button unsplashButton;

    @Nullable
    public OpenImagePresenter viewModel;

    public OpenImageFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ViewPager contentPager, Button featuredButton, Button galleryButton, HorizontalScrollView sourceScrollView, Button savedButton, TextView titleText, ConstraintLayout topPanel, Button unsplashButton) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.contentPager = contentPager;
        this.featuredButton = featuredButton;
        this.galleryButton = galleryButton;
        this.savedButton = savedButton;
        this.titleText = titleText;
        this.unsplashButton = unsplashButton;
    }

    @NonNull
    public static OpenImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller must add getRoot() to its own
        // view tree.
        return (OpenImageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the presenter, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable OpenImagePresenter viewModel);
}
