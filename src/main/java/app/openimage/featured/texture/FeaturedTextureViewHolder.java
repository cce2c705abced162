/*
 * Holds one texture tile of a two-column grid. It sizes the image square from the screen width,
 * draws a checkerboard behind it and passes taps to a FeaturedTextureClickListener. The adapter
 * sets texture and visibilityObserver on each bind, and that observer drives the lock icon.
 */
package app.openimage.featured.texture;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.featured.texture.TextureInfo;
import app.permissions.CheckerboardDrawable;
import app.ui.binding.FeaturedTextureItemBinding;
import app.ui.util.ViewUtils;

import com.norvero.abstracta.R;

import static app.support.common.util.display.metrics.DensityUtils.dpToPx;

public class FeaturedTextureViewHolder extends RecyclerView.ViewHolder {

    public FeaturedTextureItemBinding binding;

    public TextureInfo texture;

    /**
     * Kept so the adapter can detach it from the previous texture before rebinding.
     */
    public Observer<Boolean> visibilityObserver = null;

    public FeaturedTextureViewHolder(View itemView) {
        super(itemView);
        binding = FeaturedTextureItemBinding.bind(itemView);

        Context context = itemView.getContext();
        Resources res = context.getResources();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.image.getLayoutParams();
        int spaceBetween = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        int spaceBothSides = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        // Half the screen width, minus the side margin and half the gap. For example, a 1080 px
        // screen with 16 px side space and an 8 px gap gives 540 - 16 - 4 = 520 px.
        float size = metrics.widthPixels / 2.f - spaceBothSides - spaceBetween / 2.f;
        params.width = params.height = Math.round(size);

        CheckerboardDrawable.CheckerboardConfig config = new CheckerboardDrawable.CheckerboardConfig();
        config.colorB = Color.parseColor("#595959");
        config.colorA = 0xFF000000;
        config.tileSize = dpToPx(4);
        // Shows through any transparent parts of the image.
        binding.image.setBackground(new CheckerboardDrawable(config));

        ViewUtils.tintProgressBar(binding.loading, Color.WHITE);
    }

    public void setProgressVisibility(Boolean loading) {
        // Shows the lock icon while the observed state is true; the spinner is not changed here.
        binding.lock.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void onTextureClick(FeaturedTextureClickListener clickListener, View view) {
        clickListener.selectTexture(texture, getAdapterPosition());
    }

    public void onPackClick(FeaturedTextureClickListener clickListener, View view) {
        clickListener.openPack(texture.getPackName(), getAdapterPosition());
    }
}
