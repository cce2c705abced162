/*
 * Center panel with up to two labelled sliders for the adjustments chosen in the strip. onCreate
 * gives the presenter the adjustment list passed in the arguments under "adjustments". The
 * presenter then calls setSliders to show one row per name and setSliderValues to place the
 * thumbs. A user drag becomes a 0 to 1 fraction that is applied on the editor's GL thread,
 * followed by a render request. Incoming messages go to MessageDispatcher.
 */
package com.norvero.abstracta.ui.fragments.edit.adjustments.slidersCenterPanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.edit.sliders.SlidersPresenter;
import app.edit.sliders.SlidersView;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import com.app.core.widgets.SeekBarListenerAdapter;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;

import java.util.ArrayList;
import java.util.List;

public class SlidersCenterFragment extends MvpAppCompatFragment implements SlidersView {

    @InjectPresenter public SlidersPresenter presenter;

    /**
     * The three lists run in parallel: index i of each belongs to slider row i, and all are filled
     * in the same order in onCreateView.
     */
    public List<ViewGroup> sliderLayouts = new ArrayList<>();
    public List<SeekBar> sliders = new ArrayList<>();
    public List<TextView> sliderNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The raw cast accepts whatever list the strip's presenter stored under this key.
        presenter.adjustments = (List) getArguments().getSerializable("adjustments");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sliders, container, false);

        sliders.add(root.findViewById(R.id.slider1));
        sliders.add(root.findViewById(R.id.slider2));

        sliderNames.add(root.findViewById(R.id.slider1Name));
        sliderNames.add(root.findViewById(R.id.slider2Name));

        sliderLayouts.add(root.findViewById(R.id.slider1Layout));
        sliderLayouts.add(root.findViewById(R.id.slider2Layout));

        for (int i = 0; i < sliders.size(); i++) {
            final int index = i;
            sliders.get(i).setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are forwarded. setProgress calls from setSliderValues also
                    // fire this listener with fromUser false and are skipped, so loading values
                    // does not write them back.
                    if (fromUser) {
                        SlidersPresenter slidersPresenter = presenter;
                        // Example: with max 100, progress 25 gives 0.25.
                        float value = (float) progress / seekBar.getMax();
                        // The task captures index, so the queued GL work updates the adjustment
                        // whose slider moved.
                        slidersPresenter.editor.runOnGlThread(() -> slidersPresenter.setAdjustmentValue(index, value));
                        slidersPresenter.editor.glView.requestRender();
                    }
                }
            });
        }

        return root;
    }

    @Override
    public void setSliders(String[] names) {
        for (ViewGroup sliderLayout : sliderLayouts) {
            sliderLayout.setVisibility(View.GONE);
        }

        // names may hold at most two entries, one per row; a single name leaves the second row
        // hidden.
        for (int i = 0; i < names.length; i++) {
            sliderLayouts.get(i).setVisibility(View.VISIBLE);
            sliderNames.get(i).setText(names[i]);
        }
    }

    @Override
    public void setSliderValues(float[] values) {
        for (int i = 0; i < values.length; i++) {
            SeekBar slider = sliders.get(i);
            // The reverse of the drag conversion: 0.25 with max 100 gives progress 25, and the
            // cast truncates toward zero.
            slider.setProgress((int) (values[i] * slider.getMax()));
        }
    }

    @Override
    public void onMessage(Message message) {
        MessageDispatcher.dispatch(this, message);
    }
}
