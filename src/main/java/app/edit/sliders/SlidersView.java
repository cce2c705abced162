/*
 * Slider panel contract: set the labels, set the 0–1 positions, and receive editor messages as a
 * MessageListener.
 */
package app.edit.sliders;

import app.messages.base.MessageListener;

import moxy.MvpView;

public interface SlidersView extends MvpView, MessageListener {
    void setSliders(String[] sliderNames);

    void setSliderValues(float[] values);
}
