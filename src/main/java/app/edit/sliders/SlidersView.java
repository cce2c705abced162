package app.edit.sliders;

import app.messages.base.MessageListener;

import c.c.a.f;

/**
 * Besides slider updates, views take Message objects through MessageListener.
 */
public interface SlidersView extends f, MessageListener {
    void setSliders(String[] sliderNames);

    void setSliderValues(float[] values);
}
