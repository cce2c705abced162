/*
 * Shows the crop screen: the image with a crop overlay and a horizontal strip of aspect-ratio
 * choices, driven by a Moxy-injected CropPresenter through CropScreenView callbacks. loadImage
 * shrinks the image to fit within 720 by 720 and loads it with Glide at that size. It then hands
 * the size to a CropSizeRunnable, which runs immediately and again after every layout.
 * computeImageBounds finds where the image is drawn inside the ImageView, and updateCropBounds
 * gives that rectangle to the CropView and keeps its size. onCropRectChanged uses that size to
 * turn the crop view's rectangle into fractions stored on the presenter. Back clicks and load
 * failures return to the previous fragment through the presenter's cropState.
 */
package com.norvero.core.ui.cropScreen;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norvero.abstracta.R;
import app.image.ImageItem;
import app.editor.core.messages.Messages;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.ui.ListAdapter;
import app.ui.crop.AspectRatioAdapter;
import app.ui.crop.AspectRatioItem;
import app.ui.crop.AspectRatioViewHolder;
import app.ui.crop.CropPresenter;
import app.ui.crop.CropScreenView;
import app.ui.crop.CropSizeRunnable;
import app.ui.crop.ItemClickListener;
import app.binding.FragmentNavigator;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.core.ui.views.CropView;

import java.util.ArrayList;
import java.util.List;

public class CropScreenFragment extends MvpAppCompatFragment implements CropScreenView {
    @InjectPresenter
    public CropPresenter presenter;


    public ImageView imageView;
    public CropView cropView;
    public RecyclerView aspectRatioRecycler;

    /**
     * Holds one item per CropView.AspectRatio in declaration order, so an item's index equals its
     * ratio's ordinal, which setARItemActive relies on.
     */
    public List<AspectRatioItem> aspectRatioItems = new ArrayList<AspectRatioItem>() {
        {
            for (CropView.AspectRatio ar: CropView.AspectRatio.values()) {
                add(new AspectRatioItem(ar));
            }
        }
    };
    /**
     * Size of the displayed image, set at the origin by updateCropBounds and used as the divisor
     * in onCropRectChanged; its width and height are 0 until then.
     */
    public RectF cropBounds = new RectF();

    // Largest size the image is loaded at.
    public static final Size maxSize = new Size(720, 720);

    @Override
    public void setCropViewAR(final CropView.AspectRatio ar) {
        cropView.setAspectRatio(ar);
    }

    @Override
    public void loadImage(final ImageItem image) {
        // Fits the image within maxSize, keeping its aspect ratio and never enlarging it; for
        // example, 1440 by 960 gives scale min(0.5, 0.75) = 0.5, so 720 by 480.
        Size scaled = new Size(image.width, image.height);
        {
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            float rw = maxSize.getWidth(), rh = maxSize.getHeight();
            if (w > rw || h > rh) {
                float scale = Math.min(rw / w, rh / h);
                // The compound assignment truncates back to int, so fractional pixels are dropped.
                w *= scale; h *= scale;
            }
            scaled = new Size(w, h);
        }

        final Size finalScaled = scaled;
        Glide.with(imageView).load(image.path).into(new CustomTarget<Drawable>(finalScaled.getWidth(), finalScaled.getHeight()) {
            @Override
            public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
                Drawable drawable = (Drawable) resource;
                // Signals the end of loading before the image is shown.
                presenter.view.onMessage(Messages.LOADING_FINISHED);
                imageView.setImageDrawable(drawable);

                CropSizeRunnable sizeRunnable = new CropSizeRunnable(
                        CropScreenFragment.this,
                        finalScaled
                );
                Runnable layoutRunnable = sizeRunnable;
                // The listener reruns the size runnable on every layout pass of imageView.
                imageView.addOnLayoutChangeListener(
                        (v, l, t, r, b, ol, ot, or, ob) -> runOnLayoutChange(
                                layoutRunnable, v, l, t, r, b, ol, ot, or, ob
                        )
                );
                // A layout that has already happened will not fire the listener, so a view that
                // already has a size runs the runnable at once.
                if (imageView.getWidth() != 0 || imageView.getHeight() != 0)
                    sizeRunnable.run();
            }
            @Override public void onLoadCleared(final Drawable placeholder) {}
            // On failure, loading is marked finished and the screen goes back to the previous
            // fragment.
            @Override public void onLoadFailed(final Drawable errorDrawable) {
                CropPresenter presenter = CropScreenFragment.this.presenter;
                presenter.view.onMessage(Messages.LOADING_FINISHED);
                ((FragmentNavigator) presenter.cropState).onBackToPreviousFragmentEvent(null);
            }
        });
    }

    /**
     * Ignores the layout coordinates and runs target on every call, whether or not the size
     * changed.
     */
    public static void runOnLayoutChange(final Runnable target, final View v,
                                         final int l, final int t, final int r, final int b,
                                         final int ol, final int ot, final int or, final int ob) {
        target.run();
    }

    /**
     * Fits the crop view to the bounds of the displayed image.
     */
    public void updateCropBounds(final Size imageSize) {
        RectF cropRect = computeImageBounds(imageSize);
        // Stores only the size, so cropBounds spans from 0,0 to the image's drawn width and
        // height.
        cropBounds.set(0f, 0f, cropRect.width(), cropRect.height());
        cropView.setBounds(cropRect);
    }

    public final RectF computeImageBounds(final Size imageSize) {
        int pw = imageView.getWidth() - imageView.getPaddingStart() - imageView.getPaddingEnd();
        int ph = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int iw = imageSize.getWidth(), ih = imageSize.getHeight();

        // Scales the image to fit inside the padded area, keeping its aspect ratio, and centers
        // it; for example, a 1080 by 1200 area and a 720 by 480 image give scale 1.5, a size of
        // 1080 by 720, and a rect from 0,240 to 1080,960.
        float scale = Math.min(pw / (float) iw, ph / (float) ih);
        float scaledWidth = iw * scale, scaledHeight = ih * scale;
        float x = (pw - scaledWidth) / 2f + imageView.getPaddingStart();
        float y = (ph - scaledHeight) / 2f + imageView.getPaddingTop();

        // Edges are truncated to whole pixels.
        return new RectF((int) x, (int) y, (int) (x + scaledWidth), (int) (y + scaledHeight));
    }

    @Override
    public void setARItemActive(final CropView.AspectRatio ar, final boolean active) {
        // Flags the item and redraws only that row.
        aspectRatioItems.get(ar.ordinal()).active = active;
        aspectRatioRecycler.getAdapter().notifyItemChanged(ar.ordinal());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.crop_screen, container, false);

        root.findViewById(R.id.leftArrowBtn).setOnClickListener(this::onBackClicked);
        // The right arrow resets the crop through the presenter.
        root.findViewById(R.id.rightArrowBtn).setOnClickListener((v) ->
            presenter.resetCropState()
        );

        imageView = root.findViewById(R.id.image);

        cropView = root.findViewById(R.id.cropView);
        cropView.setListener(this::onCropRectChanged);

        // Add AR scroll items.
        aspectRatioRecycler = root.findViewById(R.id.arRV);
        aspectRatioRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Item clicks go straight to the presenter.
        ItemClickListener clickListener = presenter::onRatioItemSelected;
        ListAdapter<ItemClickListener, AspectRatioItem, AspectRatioViewHolder> adapter =
            new AspectRatioAdapter(clickListener);
        aspectRatioRecycler.setAdapter(adapter);
        adapter.addItems(aspectRatioItems);

        return root;
    }

    // Stores the crop rectangle relative to the displayed image size.
    public void onCropRectChanged(final RectF cropRect) {
        // Divides by the image's drawn size; for example, a right edge of 540 on a 1080-wide image
        // becomes 0.5.
        float width = cropBounds.width();
        float height = cropBounds.height();
        presenter.cropRect.set(cropRect.left / width, cropRect.top / height,
                cropRect.right / width, cropRect.bottom / height);
    }

    public void onBackClicked(final View v) {
        ((FragmentNavigator) presenter.cropState).onBackToPreviousFragmentEvent(null);
    }

    /**
     * Messages are routed by MessageDispatcher with this fragment as the target.
     */
    @Override
    public void onMessage(final Message message) { MessageDispatcher.dispatch(this, message); }
}
