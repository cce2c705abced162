/*
 * Builds the eraser's bottom panel and acts as the view for the injected EraserPresenter. Taps and
 * user slider moves go out to presenter methods. The presenter sends state back through the set*
 * methods, which move sliders, swap icons and change alpha. Sliders use fractions of their maximum
 * in both directions. dispatchSliderProgress forwards only changes the user made, so a slider
 * moved by the presenter does not call back into it. Every view field is filled in onCreateView,
 * which must run before any set* method is used.
 */
package com.norvero.core.ui.eraserBottomPanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.resources2.DrawableRes;
import com.norvero.abstracta.R;
import app.resources2.ResourceIds;
import com.app.core.widgets.SeekBarListenerAdapter;
import app.messages.base.Message;
import app.eraser.panel.EraserPanelView;
import app.eraser.panel.EraserPresenter;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.core.effects.eraserEffect.EraserParams;

public class EraserBottomFragment extends MvpAppCompatFragment implements EraserPanelView {

    /**
     * Moxy creates and attaches the presenter through this annotation. The listeners below read
     * the field only when a click or slider change happens, not while the layout is inflated.
     */
    @InjectPresenter
    public EraserPresenter presenter;
    /**
     * These are bound once in onCreateView. Each slider reports and receives values as progress
     * over its getMax().
     */
    public SeekBar brushSizeSlider, offsetSlider, opacitySlider, hardnessSlider;
    public View eraseModeBtn, repairModeBtn, middlePanel, invertBtn, masksBtn, topPanel;
    public ImageButton undoBtn, redoBtn, showHideLayersBtn, magicBrushBtn;
    public ImageView expandCollapseIcon, invertBtnIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eraser_bottom_panel, container, false);
        // setTopPanelVisible shows and hides this view; it uses GONE, so the hidden panel also
        // frees its space.
        topPanel = view.findViewById(ResourceIds.top);

        expandCollapseIcon = (ImageView)view.findViewById(ResourceIds.expandCollapseBtnIcon);
        redoBtn = (ImageButton)view.findViewById(ResourceIds.redoBtn);
        undoBtn = (ImageButton)view.findViewById(ResourceIds.undoBtn);
        showHideLayersBtn = (ImageButton)view.findViewById(ResourceIds.showHideOtherLayersBtn);
        redoBtn.setOnClickListener(v -> presenter.redo());
        undoBtn.setOnClickListener(v -> presenter.undo());
        view.findViewById(ResourceIds.expandCollapseBtn).setOnClickListener(v -> presenter.toggleInvert());

        showHideLayersBtn.setOnClickListener(v -> presenter.toggleEffectEnabled());
        middlePanel = view.findViewById(ResourceIds.middle);

        brushSizeSlider = (SeekBar)view.findViewById(ResourceIds.brushSizeSlider);
        offsetSlider = (SeekBar)view.findViewById(ResourceIds.offsetSlider);
        opacitySlider = (SeekBar)view.findViewById(ResourceIds.opacitySlider);
        hardnessSlider = (SeekBar)view.findViewById(ResourceIds.hardnessSlider);

        // Each slider listener hands its own presenter setter to dispatchSliderProgress, which
        // turns the progress into a fraction before calling it.
        brushSizeSlider.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dispatchSliderProgress(EraserBottomFragment.this, seekBar, progress, fromUser, presenter::setRadius);
            }
        });

        offsetSlider.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dispatchSliderProgress(EraserBottomFragment.this, seekBar, progress, fromUser, presenter::setBrushOffset);
            }
        });

        opacitySlider.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dispatchSliderProgress(EraserBottomFragment.this, seekBar, progress, fromUser, presenter::setSmoothness);
            }
        });

        hardnessSlider.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dispatchSliderProgress(EraserBottomFragment.this, seekBar, progress, fromUser, presenter::setBrushSize);
            }
        });

        // These four views are dimmed together by setAllBtnsActive; erase and repair are also
        // dimmed one against the other by setBrushMode.
        eraseModeBtn = view.findViewById(ResourceIds.eraseModeBtn);
        repairModeBtn = view.findViewById(ResourceIds.repairModeBtn);
        invertBtn = view.findViewById(ResourceIds.invertBtn);
        masksBtn = view.findViewById(ResourceIds.masksBtn);
        magicBrushBtn = (ImageButton)view.findViewById(ResourceIds.magicBrushBtn);
        invertBtnIcon = (ImageView)view.findViewById(ResourceIds.invertBtnIcon);

        eraseModeBtn.setOnClickListener(v -> presenter.setEraseMode());
        repairModeBtn.setOnClickListener(v -> presenter.restore());
        invertBtn.setOnClickListener(v -> presenter.invert());
        masksBtn.setOnClickListener(v -> presenter.openMasks());
        magicBrushBtn.setOnClickListener(v -> presenter.switchBrushType());

        return view;
    }

    @Override
    public void setMiddlePanelVisible(boolean visible) {
        // Hiding uses GONE so the middle panel frees its space. The icon flips with it, showing
        // collapse while the panel is open and expand while it is closed.
        middlePanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        expandCollapseIcon.setImageResource(visible ? DrawableRes.ic_collapse : DrawableRes.ic_expand);
    }

    @Override
    public void setTopPanelVisible(boolean visible) {
        topPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBrushOpacitySliderValue(float value) {
        // Turns a fraction back into progress. The cast truncates, so 0.257 on a max of 100 gives
        // 25. A programmatic setProgress reports fromUser as false, so dispatchSliderProgress does
        // not send the value back to the presenter.
        opacitySlider.setProgress((int)(value*opacitySlider.getMax()));
    }

    @Override
    public void setAllLayersVisibleModeActive(boolean active) {
        showHideLayersBtn.setImageResource(active ? DrawableRes.ic_hide_layers : DrawableRes.ic_all_layers);
    }

    @Override
    public void setInversiaIcon(int iconRes) {
        invertBtnIcon.setImageResource(iconRes);
    }

    @Override
    public void setOffsetSliderValue(float value) {
        // Same fraction-to-progress rule as the opacity slider: 0.5 on a max of 100 gives 50.
        offsetSlider.setProgress((int)(value*offsetSlider.getMax()));
    }

    @Override
    public void setBrushSizeSliderValue(float value) {
        brushSizeSlider.setProgress((int)(value*brushSizeSlider.getMax()));
    }

    @Override
    public void setAllBtnsActive(boolean active) {
        // Only alpha changes here, dropping to 0.5 when inactive; the enabled state of the buttons
        // is not touched.
        float alpha = active ? 1f : 0.5f;
        eraseModeBtn.setAlpha(alpha);
        repairModeBtn.setAlpha(alpha);
        invertBtn.setAlpha(alpha);
        masksBtn.setAlpha(alpha);
    }

    @Override
    public void setBrushMode(EraserParams.BrushMode mode) {
        // The button that matches the mode gets full alpha and the other is dimmed. A mode other
        // than ERASE or RESTORE dims both.
        eraseModeBtn.setAlpha(mode == EraserParams.BrushMode.ERASE ? 1f : 0.5f);
        repairModeBtn.setAlpha(mode == EraserParams.BrushMode.RESTORE ? 1f : 0.5f);
    }

    @Override
    public void setBrushType(EraserParams.BrushType brushType) {
        // SOFT shows the inactive wand icon; any other type shows the active one.
        magicBrushBtn.setImageResource(brushType == EraserParams.BrushType.SOFT ? DrawableRes.ic_magic_wand_inactive : DrawableRes.ic_magic_wand_active);
    }

    @Override
    public void onMessage(Message message) {
        // Messages are passed to the presenter unchanged.
        presenter.onMessage(message);
    }

    @Override
    public void setHardnessSliderValue(float value) {
        hardnessSlider.setProgress((int)(value*hardnessSlider.getMax()));
    }

    // Passes the slider position as a fraction of its maximum, only for user changes
    public static void dispatchSliderProgress(EraserBottomFragment fragment, SeekBar seeker, int progress, boolean fromUser, EraserBottomFragment.FloatCallback callback) {
        if(fromUser) {
            // For example, progress 30 on a max of 100 gives 0.3. Float division means a max of 0
            // would give NaN or infinity instead of throwing.
            callback.accept((float)progress/(float)seeker.getMax());
        }
    }

    @Override
    public void setUndoBtnActive(boolean active) {
        // Undo is both dimmed and disabled, so taps stop reaching the presenter while it is
        // inactive. invalidate asks for a redraw with the new alpha.
        undoBtn.setAlpha(active ? 1f : 0.5f);
        undoBtn.setEnabled(active);
        undoBtn.invalidate();
    }

    @Override
    public void setRedoBtnActive(boolean active) {
        // Same as undo: the button is dimmed, disabled and redrawn together.
        redoBtn.setAlpha(active ? 1f : 0.5f);
        redoBtn.setEnabled(active);
        redoBtn.invalidate();
    }

    /**
     * Receives a slider fraction. The presenter's setters are passed in as method references.
     */
    public interface FloatCallback {
        void accept(float value);
    }
}
