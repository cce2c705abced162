package app.openimage.featured.texture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.featured.texture.TextureInfo;
import app.ui.ListAdapter;

import com.bumptech.glide.Glide;

import com.norvero.abstracta.R;

/**
 * Grid adapter for featured textures built on ListAdapter. createHolder inflates a tile, and
 * bindHolder wires the two tap targets and shows or hides the pack name. bindItem moves the
 * holder's loading-state observer to the new texture, resizes the image to the texture's aspect
 * ratio and reloads the thumbnail with Glide.
 */
public class FeaturedTexturesAdapter extends ListAdapter {

    /**
     * Decides whether the pack-name button is shown on every tile.
     */
    public boolean showActionButton;
    public LifecycleOwner lifecycleOwner;

    public FeaturedTexturesAdapter(FeaturedTextureClickListener clickListener, boolean showActionButton,
                                   LifecycleOwner lifecycleOwner) {
        super(clickListener);
        this.showActionButton = showActionButton;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FeaturedTextureViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_featured_texture, parent, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object itemClickListener) {
        FeaturedTextureViewHolder textureViewHolder = (FeaturedTextureViewHolder) holder;

        final FeaturedTextureClickListener clickListener = (FeaturedTextureClickListener) itemClickListener;
        textureViewHolder.binding.image.setOnClickListener(v -> textureViewHolder.onTextureClick(clickListener, v));
        textureViewHolder.binding.name.setOnClickListener(v -> textureViewHolder.onPackClick(clickListener, v));

        textureViewHolder.binding.name.setVisibility(showActionButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object o) {
        final FeaturedTextureViewHolder textureViewHolder = (FeaturedTextureViewHolder) holder;
        TextureInfo textureInfo = (TextureInfo) o;

        // Texture loading state initialisation
        LifecycleOwner owner = lifecycleOwner;

        // Detach the observer from the texture this holder showed before
        if (textureViewHolder.texture != null) {
            textureViewHolder.texture.loadingState.removeObserver(textureViewHolder.visibilityObserver);
        }

        // Must follow the removal above, which reads the previous texture.
        textureViewHolder.texture = textureInfo;

        textureViewHolder.visibilityObserver =
                textureViewHolder::setProgressVisibility;
        textureInfo.loadingState.observe(owner, textureViewHolder.visibilityObserver);

        // Texture dimensions initialisation
        ViewGroup.LayoutParams lp = textureViewHolder.binding.image.getLayoutParams();
        // Width over height, capped at 1.5 so wide textures don't make short tiles. A 300 x 100
        // texture has ratio 3, which is capped to 1.5, so a 520 px wide image gets a height of
        // 346. A zero height gives an infinite ratio, which is also capped to 1.5.
        float rawRatio = (float) textureViewHolder.texture.widthPx / textureViewHolder.texture.heightPx;
        float correctRatio = Math.min(rawRatio, 1.5f);
        float height = lp.width / correctRatio;
        lp.height = (int)height;

        // Cleared first so a recycled view doesn't keep the previous thumbnail while the new one
        // loads.
        Glide
                .with(textureViewHolder.binding.image)
                .clear(textureViewHolder.binding.image);

        // Texture image
        Glide
                .with(textureViewHolder.binding.image)
                .load(textureInfo.thumbRef)
                .into(textureViewHolder.binding.image);

        // Needed because lp.height was changed in place.
        textureViewHolder.binding.image.requestLayout();

        // Texture progress
        textureViewHolder.binding.loading.setVisibility(View.GONE);

        // Texture name
        textureViewHolder.binding.name.setText(textureViewHolder.texture.packName);
    }

}
