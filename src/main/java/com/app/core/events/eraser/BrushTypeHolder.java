/*
 * Eraser event carrying one EraserParams brush type, stored exactly as passed in.
 */
package com.app.core.events.eraser;

import com.norvero.core.effects.eraserEffect.EraserParams;

public class BrushTypeHolder {
    public EraserParams.BrushType brushType;

    public BrushTypeHolder(EraserParams.BrushType brushType) {
        this.brushType = brushType;
    }
}
