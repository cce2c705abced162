/*
 * Holds the image, loading spinner, lock icon and name views of one featured texture item; bind
 * wraps a view that is already inflated instead of inflating a new one.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public abstract class FeaturedTextureItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final ProgressBar loading;
    public final ImageView lock;
    public final TextView name;

    public FeaturedTextureItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , ProgressBar loading
            , ImageView lock
            , TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.loading = loading;
        this.lock = lock;
        this.name = name;
    }

    public static FeaturedTextureItemBinding bind(View view) {
        // The view must come from the item_featured_texture layout; the cast assumes the library
        // returns a subclass of this type for it.
        return (FeaturedTextureItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_featured_texture);
    }
}
