/*
 * Binding for the open-image screen. A back button and four image-source buttons each get an
 * ItemClickListener, and onItemClick maps its id to an OpenImagePresenter call: id 1 posts the
 * back event and ids 2 to 5 choose FEATURED, SAVED, GALLERY or UNSPLASH. Bit 1 marks a new view
 * model and bit 2 a full rebind, and only bit 2 makes executeBindings attach the listeners. Clicks
 * do nothing until setViewModel has supplied a presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.openImage.ImageSource;

import app.ui.click.ItemClickListener;
import app.ui.openimage.OpenImagePresenter;

public class OpenImageBindingImpl extends OpenImageFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Puts the top panel at slot 6, the title at 7, the source scroll view at 8 and the pager at
     * 9; slots 1 to 5 are the buttons the layout marks for binding, and slot 0 is the root.
     */
    public static final SparseIntArray openImageIds = new SparseIntArray();

    public final ConstraintLayout topPanelLayout;
    public final OnClickListener unsplashClickListener;
    public final OnClickListener savedClickListener;
    public final OnClickListener galleryClickListener;
    public final OnClickListener backClickListener;
    public final OnClickListener featuredClickListener;
    public long dirtyFlags = -1L;

    static {
        openImageIds.put(R.id.topPanel, 6);
        openImageIds.put(R.id.title, 7);
        openImageIds.put(R.id.imageSourceSV, 8);
        openImageIds.put(R.id.contentVP, 9);
    }

    public OpenImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five buttons and the four views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, openImageIds));
    }

    private OpenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: back is slot 1,
        // pager 9, featured 2, gallery 4, scroll view 8, saved 3, title 7, top panel 6, unsplash
        // 5.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ViewPager) bindings[9], (Button) bindings[2], (Button) bindings[4], (HorizontalScrollView) bindings[8], (Button) bindings[3], (TextView) bindings[7], (ConstraintLayout) bindings[6], (Button) bindings[5]);

        this.backButton.setTag(null);
        this.featuredButton.setTag(null);
        this.galleryButton.setTag(null);
        this.topPanelLayout = (ConstraintLayout) bindings[0];
        this.topPanelLayout.setTag(null);
        this.savedButton.setTag(null);
        this.unsplashButton.setTag(null);
        // Stores this binding on the root so library lookups from the view return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Each listener id equals its button's slot number; for example, saved is slot 3 and id 3,
        // which onItemClick turns into ImageSource.SAVED.
        unsplashClickListener = new ItemClickListener(this, 5);
        savedClickListener = new ItemClickListener(this, 3);
        galleryClickListener = new ItemClickListener(this, 4);
        backClickListener = new ItemClickListener(this, 1);
        featuredClickListener = new ItemClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable OpenImagePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone does not reattach listeners; only the full-rebind bit does.
            dirtyFlags |= 1L;
        }
        // 9 is the BR id of viewModel, matching setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit 2, which covers everything
            // executeBindings does.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View item) {
        // Read once so the null check and the call use the same presenter.
        final OpenImagePresenter viewModel = this.viewModel;

        if(id != 1) {
            if(id != 2) {
                if(id != 3) {
                    if(id != 4) {
                        if(id == 5) {
                            if(viewModel != null) {
                                viewModel.setImageSource(ImageSource.UNSPLASH);
                            }
                        }
                    } else {
                        if(viewModel != null) {
                            viewModel.setImageSource(ImageSource.GALLERY);
                        }
                    }
                } else {
                    if(viewModel != null) {
                        viewModel.setImageSource(ImageSource.SAVED);
                    }
                }
            } else {
                if(viewModel != null) {
                    viewModel.setImageSource(ImageSource.FEATURED);
                }
            }
        } else {
            if(viewModel != null) {
                // Back goes through the presenter rather than a direct navigation call here.
                viewModel.postBackEvent();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock leaves any change made during the rebind pending
            // for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        if((flags & 2L) != 0L) {
            backButton.setOnClickListener(backClickListener);
            featuredButton.setOnClickListener(featuredClickListener);
            galleryButton.setOnClickListener(galleryClickListener);
            savedButton.setOnClickListener(savedClickListener);
            unsplashButton.setOnClickListener(unsplashClickListener);
        }
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, signalling the layout does not use it.
        if (variableId == 9) {
            setViewModel((OpenImagePresenter) variable);
            return true;
        }
        return false;
    }

    /** No observable is registered, so no field change ever arrives. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
