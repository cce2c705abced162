/*
 * Abstract SeekBar listener with empty start and stop tracking handlers, leaving onProgressChanged
 * to subclasses.
 */
package com.app.core.widgets;

import android.widget.SeekBar;

public abstract class SeekBarListenerAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
