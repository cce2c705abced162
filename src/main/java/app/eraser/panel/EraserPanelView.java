/*
 * Commands the eraser panel's presenter can send: top and middle panel visibility, undo, redo and
 * all-button states, brush type and mode, four slider values, an icon int, and the all-layers
 * mode. It also extends MessageListener.
 */
package app.eraser.panel;

import moxy.MvpView;

import app.messages.base.MessageListener;

import com.norvero.core.effects.eraserEffect.EraserParams;

public interface EraserPanelView extends MvpView, MessageListener {
    void setAllBtnsActive(boolean active);

    void setAllLayersVisibleModeActive(boolean active);

    void setBrushMode(EraserParams.BrushMode brushMode);

    void setBrushOpacitySliderValue(float value);

    void setBrushSizeSliderValue(float value);

    void setBrushType(EraserParams.BrushType brushType);

    void setHardnessSliderValue(float value);

    void setInversiaIcon(int icon);

    void setMiddlePanelVisible(boolean visible);

    void setOffsetSliderValue(float value);

    void setRedoBtnActive(boolean active);

    void setTopPanelVisible(boolean visible);

    void setUndoBtnActive(boolean active);
}
