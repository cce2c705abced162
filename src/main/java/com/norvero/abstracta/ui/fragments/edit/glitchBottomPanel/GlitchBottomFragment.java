/*
 * Hosts the glitch effect panel: a horizontal list of panel items, a time slider and a back
 * button, each passing user actions to the presenter. The presenter gets its glitch set from the
 * fragment arguments in onCreate, before any view exists, and then drives the view through
 * setItems, refreshItem and the slider setters. Groups in the list expand and fold in place:
 * replaceItemWithItems splices items in after a position and replaceItemsWithItem removes them.
 * Each notifies the adapter of the exact range, then scrolls the changed item to the list's start
 * once the animations end.
 */
package com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.base.Message;
import com.app.core.widgets.SeekBarListenerAdapter;
import app.glitch.panel.GlitchBottomPresenter;
import app.glitch.panel.GlitchBottomView;
import app.glitch.panel.GlitchItemAdapter;
import app.glitch.panel.items.SpacingDecoration;
import app.glitch.panel.items.model.PanelItem;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.glitch.GlitchSet;

import java.util.List;

public class GlitchBottomFragment extends MvpAppCompatFragment implements GlitchBottomView {

    @InjectPresenter
    public GlitchBottomPresenter presenter;

    public GlitchItemAdapter glitchAdapter;

    public RecyclerView glitchList;

    public SeekBar timeSlider;

    @Override
    public void onMessage(Message message) {
        presenter.onMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment has no arguments; the set is read as a GlitchSet stored under the
        // key set.
        Bundle args = requireArguments();
        presenter.glitchSet = (GlitchSet) args.getSerializable("set");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.glitch_bottom, container, false);

        glitchList = view.findViewById(R.id.glitchRV);

        timeSlider = view.findViewById(R.id.timeSlider);

        Resources res = getResources();
        glitchList.addItemDecoration(new SpacingDecoration(
                res.getDimensionPixelSize(R.dimen.itemSpace),
                res.getDimensionPixelSize(R.dimen.glitchyExpandItemSpace),
                res.getDimensionPixelSize(R.dimen.glitchyFoldItemSpace))
        );

        timeSlider.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves are passed on; the setProgress call in setTimeSliderValue also
                // fires this listener and is dropped here.
                if (!fromUser) return;
                GlitchBottomPresenter glitchPresenter = presenter;
                // Progress is scaled to 0..1; with a max of 100, progress 25 gives 0.25.
                float value = (float) progress / timeSlider.getMax();
                // The presenter update runs on the GL thread, and a render is requested so the
                // change gets drawn.
                glitchPresenter.model.runOnGlThread(() -> glitchPresenter.onTimeSliderChanged(value));
                glitchPresenter.model.glView.requestRender();
            }
        });

        // The slider is shown unless the arguments set showSlider to false.
        boolean showTimeSlider = requireArguments().getBoolean("showSlider", true);
        timeSlider.setVisibility(showTimeSlider ? View.VISIBLE: View.GONE);

        view.findViewById(R.id.backBtn).setOnClickListener(v -> {
            presenter.openMainBottom();
        });

        return view;
    }

    @Override
    public void setItems(List<PanelItem> items) {
        // A fresh layout manager and adapter on each call, so earlier items are dropped.
        glitchList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        glitchAdapter = new GlitchItemAdapter(presenter::onItemClick, getViewLifecycleOwner());
        glitchList.setAdapter(glitchAdapter);

        glitchAdapter.addItems(items);
    }

    @Override
    public void refreshItem(int position) {
        glitchAdapter.notifyItemChanged(position);
    }

    @Override
    public void setTimeSliderVisible(boolean visible) {
        timeSlider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTimeSliderValue(float progress) {
        // Reverses the listener's scaling: 0.25 with a max of 100 sets 25, and the cast drops any
        // fraction.
        timeSlider.setProgress((int) (timeSlider.getMax() * progress));
    }

    @Override
    public void refresh() {
        glitchAdapter.notifyDataSetChanged();
    }

    @Override
    public void replaceItemsWithItem(final int position, int length, final PanelItem item) {
        // The item at position stays and the length-1 items after it go. Example: position 2 and
        // length 4 remove indices 3 to 5, then the folded item is put at 2; length must be at
        // least 1 or subList throws.
        int start = position + 1;
        int count = length - 1;
        // The items list is edited directly, and each edit gets its matching notify call so
        // removal and change animate separately.
        glitchAdapter.items.subList(start, start + count).clear();
        glitchAdapter.notifyItemRangeRemoved(start, count);

        glitchAdapter.items.set(position, item);
        glitchAdapter.notifyItemChanged(position);

        scrollOnceAnimated(position);
    }

    @Override
    public void replaceItemWithItems(final int position, List<PanelItem> items) {
        // The first new item replaces the one at position and the rest go in after it. Example:
        // position 2 with four items inserts three at 3 to 5; items must not be empty.
        List<PanelItem> rest = items.subList(1, items.size());
        int start = position + 1;
        glitchAdapter.items.addAll(start, rest);
        glitchAdapter.notifyItemRangeInserted(start, rest.size());

        glitchAdapter.items.set(position, items.get(0));
        glitchAdapter.notifyItemChanged(position);

        scrollOnceAnimated(position);
    }

    /** After the layout pass queues the item animations, scrolls once they finish. */
    private void scrollOnceAnimated(final int position) {
        glitchList.post(() -> {
            RecyclerView.ItemAnimator animator = glitchList.getItemAnimator();
            if (animator != null) {
                // The listener runs once the running animations end, or at once if none are
                // running.
                animator.isRunning(() -> smoothScrollToPosition(position));
            } else {
                smoothScrollToPosition(position);
            }
        });
    }

    public final void smoothScrollToPosition(final int position) {
        // A new scroller is made on each call; startSmoothScroll stops any smooth scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(requireContext());
        smoothScroller.setTargetPosition(position);
        glitchList.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    // Scrolls the target item to the start of the list
    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // One inch of travel takes 35 ms; at 420 dpi that is about 0.083 ms per pixel.
            return 35f/displayMetrics.densityDpi;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Puts the view's start on the box start whatever snapPreference says. Example: box
            // start 0 and view start 300 give -300, moving the view 300px toward the start.
            return (boxStart) - viewStart;
        }
    }
}
