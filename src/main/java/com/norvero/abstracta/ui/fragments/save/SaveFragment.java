/*
 * Hosts the crop screen: a crop view that fades in, and a horizontal strip of aspect-ratio
 * choices, both wired to the injected presenter. On the crop view's first layout, it computes the
 * drawable bounds inside the padding. It then stores the matching parent-space rectangle in
 * presenter.cropOffset and posts a ViewerImage event that carries that rectangle and
 * presenter::onCropRectChanged. The presenter drives the view back through the SaveView methods,
 * which convert rectangles into the crop view's own coordinates before passing them on. The
 * fade-in starts in onActivityCreated, after onCreateView has built the binding.
 */
package com.norvero.abstracta.ui.fragments.save;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.events.viewer.ViewerImage;
import app.ui.crop.AspectRatioAdapter;
import app.ui.crop.AspectRatioItem;
import app.ui.binding.SaveBinding;
import app.save.crop.SavePresenter;
import app.save.crop.SaveView;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.core.ui.views.CropView;

import java.util.ArrayList;
import java.util.List;

public class SaveFragment extends MvpAppCompatFragment implements SaveView {

    @InjectPresenter
    public SavePresenter presenter;

    public SaveBinding binding;
    public ValueAnimator alphaAnimator;

    /*

    SaveView

     */

    @Override
    public void setCropRect(RectF newCropRect) {
        // Shifts the incoming rectangle by the start and top padding, turning content-relative
        // values into crop view coordinates; the caller's RectF is changed in place. Example:
        // padding 40/40 turns (0,0,500,500) into (40,40,540,540).
        int startPadding = binding.cropView.getPaddingStart();
        int topPadding = binding.cropView.getPaddingTop();
        newCropRect.left += startPadding;
        newCropRect.top += topPadding;
        newCropRect.right += startPadding;
        newCropRect.bottom += topPadding;
        binding.cropView.setCropRect(newCropRect);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // marks the lifecycle callback as handled
        super.onActivityCreated(savedInstanceState);
        // Fades the crop view from transparent to opaque over 750 ms after a 250 ms delay;
        // onCreateView leaves it at alpha 0 until then.
        alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimator.setStartDelay(250);
        alphaAnimator.setDuration(750);
        alphaAnimator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            binding.cropView.setAlpha(alpha);
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the field lets hideCropView skip cancelling once the fade is over;
                // cancel also delivers onAnimationEnd, so a cancelled fade clears it too.
                alphaAnimator = null;
            }
        });
        alphaAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SaveBinding.inflate(inflater);
        binding.setPresenter(presenter);
        binding.cropView.setListener(presenter);
        binding.cropView.setAlpha(0.0f);
        binding.cropView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself first makes this run once, on the first layout, when width and
                // height are known.
                binding.cropView.removeOnLayoutChangeListener(this);
                int startPadding = binding.cropView.getPaddingStart();
                int endPadding = binding.cropView.getPaddingEnd();
                int topPadding = binding.cropView.getPaddingTop();
                int bottomPadding = binding.cropView.getPaddingBottom();

                int width = binding.cropView.getWidth();
                int height = binding.cropView.getHeight();

                // Bounds are in the view's own coordinates, while cropOffset below adds the layout
                // position. Example: a 1080x1200 view at top 100 with padding 40 gets bounds
                // (40,40,1040,1160) and cropOffset (40,140,1040,1260).
                binding.cropView.setBounds(new RectF(startPadding, topPadding, width - endPadding, height - bottomPadding));

                presenter.cropOffset = new RectF(left + startPadding,
                                                top + topPadding,
                                                right - endPadding,
                                                bottom - bottomPadding);

                org.greenrobot.eventbus.EventBus.getDefault().post(new ViewerImage(presenter.cropOffset, presenter::onCropRectChanged));
            }
        });

        RecyclerView arRecycler = binding.arRecycler;
        arRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        AspectRatioAdapter arAdapter = new AspectRatioAdapter(presenter::onAspectRatioSelected);
        binding.arRecycler.setAdapter(arAdapter);
        arAdapter.addItems(ratioItems);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideCropView() {
        binding.cropView.setAlpha(0.0f);
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
    }

    @Override
    public void setCropViewRatio(RectF newCropRect, CropView.AspectRatio aspectRatio) {
        // Moves the rectangle from parent coordinates into the crop view's own by subtracting the
        // view's position, the reverse of the shift built into cropOffset.
        newCropRect.offset(-binding.cropView.getLeft(), -binding.cropView.getTop());
        binding.cropView.applyAspectRatio(newCropRect, aspectRatio);
    }

    @Override
    public void setAspectRatioActive(CropView.AspectRatio ar, boolean value) {
        ratioItems.get(ar.ordinal()).active = value;
        binding.arRecycler.getAdapter().notifyItemChanged(ar.ordinal());
    }

    /**
     * Built when the fragment is constructed, with one item per AspectRatio constant in
     * declaration order, so ordinal() indexes it in setAspectRatioActive.
     */
    public List<AspectRatioItem> ratioItems = new ArrayList<AspectRatioItem>() {{
        for (CropView.AspectRatio ar : CropView.AspectRatio.values()) {
            add(new AspectRatioItem(ar));
        }
    }};
}
