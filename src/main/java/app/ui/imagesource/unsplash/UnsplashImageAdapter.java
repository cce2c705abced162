/*
 * Adapter for the photo grid: createHolder inflates image_item rows into ImageViewHolder,
 * bindHolder wires the image click, and bindItem sizes each image to its photo's aspect ratio and
 * loads the regular-size URL with Glide, which reports back through ImageLoadListener.
 */
package app.ui.imagesource.unsplash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.norvero.abstracta.R;
import app.ui.ListAdapter;

public class UnsplashImageAdapter extends ListAdapter {

    public UnsplashImageAdapter(OnPhotoClickListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // The object passed as item is used as the click listener for this row.
        OnPhotoClickListener listener = (OnPhotoClickListener) item;
        holder.binding.image.setOnClickListener(v -> holder.onPhotoClick(listener, v));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        UnsplashPhoto photo = (UnsplashPhoto) item;
        holder.photo = photo;

        int width = photo.width;
        int height = photo.height;
        ViewGroup.LayoutParams params = holder.binding.image.getLayoutParams();
        // Height follows the photo's aspect ratio in float, then truncates: a 520 px wide image of
        // a 4000 x 6000 photo gets 520 * 6000 / 4000 = 780.
        params.height = (int) ((float) params.width * height / width);

        holder.binding.progress.setVisibility(View.VISIBLE);
        String url = holder.photo.regularUrl;
        ViewGroup.LayoutParams p = holder.binding.image.getLayoutParams();
        // Glide is asked to decode at exactly the image view's width and height.
        Glide.with(holder.binding.image).load(url)
                .apply(new RequestOptions().override(p.width, p.height))
                .listener(new ImageLoadListener(holder))
                .into(holder.binding.image);
    }
}
