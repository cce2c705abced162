/*
 * Center panel for editing tone curves. Four buttons choose red, green, blue or luminance, and a
 * CurveView draws and edits the active curve. Edits on the CurveView go straight to
 * presenter.applyChanges. The presenter drives the panel back through the CurvesView methods,
 * setting values, color, draw rect and button highlight. The fragment also watches layout changes
 * on the container it was inflated into and posts a ViewerImage event. That event carries the
 * container bounds and presenter::setDrawRect as the reply target.
 */
package com.norvero.abstracta.ui.fragments.edit.adjustments.curvesCenterPanel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.effects.adjust.CurveData;
import app.adjustments.curves.CurvesPresenter;
import app.adjustments.curves.CurvesView;
import com.app.core.events.viewer.ViewerImage;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.adjust.AdjustParams;
import com.norvero.abstracta.effects.adjust.CurveType;
import com.norvero.abstracta.ui.views.CurveView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CurvesCenterFragment extends MvpAppCompatFragment implements CurvesView,
        View.OnLayoutChangeListener, View.OnClickListener {

    @InjectPresenter public CurvesPresenter presenter;

    public CurveView curveView;

    /**
     * Maps type to button, used when the presenter turns a highlight on or off.
     */
    public Map<CurveType, Button> curveButtons = new HashMap<>();
    /**
     * Maps button to type for onClick; it holds the same four pairs as curveButtons in reverse,
     * and both maps are filled together in onCreateView.
     */
    public Map<Button, CurveType> buttonCurveTypes = new HashMap<>();

    public ViewGroup rootView;
    /**
     * Holds the old bounds from the latest layout callback; the two Rects are reused so no objects
     * are made per callback.
     */
    public Rect layoutBounds = new Rect();
    /**
     * Holds the new bounds from the latest layout callback.
     */
    public Rect drawBounds = new Rect();
    /**
     * Forces one ViewerImage request on the first layout callback even when the bounds did not
     * move.
     */
    public boolean firstLayout = true;

    @Override
    public void setCurveValues(CurveData curveValues) {
        curveView.setCurveValues(curveValues);
    }

    @Override
    public void setCurveDrawRect(RectF drawRect) {
        curveView.setDrawRect(drawRect);
    }

    @Override
    public void setCurveTypeBtnActive(CurveType curveType, boolean isActive) {
        Button btn = curveButtons.get(curveType);
        btn.setBackgroundResource(isActive ? R.drawable.mode_button : R.drawable.transparent);
    }

    @Override
    public void setCurveColor(int color) {
        curveView.setCurveColor(color);
    }

    @Override
    public void redrawCurve() {
        curveView.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.curves, container, false);

        curveView = root.findViewById(R.id.curveView);
        // The listener goes on the parent container, not the inflated root, so the draw rect
        // follows the container's size; onDestroyView removes it.
        rootView = container;
        rootView.addOnLayoutChangeListener(this);
        curveView.setOnValueChangeListener(presenter::applyChanges);

        Button redBtn = root.findViewById(R.id.redBtn);
        Button greenBtn = root.findViewById(R.id.greenBtn);
        Button blueBtn = root.findViewById(R.id.blueBtn);
        Button luminanceBtn = root.findViewById(R.id.luminanceBtn);

        redBtn.setOnClickListener(this);
        greenBtn.setOnClickListener(this);
        blueBtn.setOnClickListener(this);
        luminanceBtn.setOnClickListener(this);

        curveButtons.put(CurveType.RED, redBtn);
        curveButtons.put(CurveType.GREEN, greenBtn);
        curveButtons.put(CurveType.BLUE, blueBtn);
        curveButtons.put(CurveType.LUMINANCE, luminanceBtn);

        buttonCurveTypes.put(redBtn, CurveType.RED);
        buttonCurveTypes.put(greenBtn, CurveType.GREEN);
        buttonCurveTypes.put(blueBtn, CurveType.BLUE);
        buttonCurveTypes.put(luminanceBtn, CurveType.LUMINANCE);

        return root;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof Button) {
            CurveType curveType = buttonCurveTypes.get(view);
            // Clicking the type that is already active does nothing. Otherwise the old button is
            // dimmed and ACTIVE_CURVE_TYPE is written directly into the presenter's params. Then
            // the new button is lit and applyCurveToView refreshes the curve. The old type has to
            // be read before the put overwrites it.
            if (curveType != presenter.adjustParams.getActiveCurveType()) {
                presenter.getViewState().setCurveTypeBtnActive(presenter.adjustParams.getActiveCurveType(), false);
                presenter.adjustParams.values.put(AdjustParams.Param.ACTIVE_CURVE_TYPE, curveType);
                presenter.getViewState().setCurveTypeBtnActive(curveType, true);
                presenter.applyCurveToView();
            }
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        drawBounds.set(left, top, right, bottom);
        layoutBounds.set(oldLeft, oldTop, oldRight, oldBottom);

        // The canvas rect is requested only when the container's bounds actually changed, plus
        // once on the first callback whatever the bounds. The reply arrives in
        // presenter::setDrawRect.
        if (!drawBounds.equals(layoutBounds) || firstLayout) {
            firstLayout = false;
            EventBus.getDefault().post(new ViewerImage(new RectF(left, top, right, bottom), presenter::setDrawRect));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the container would keep calling back into a fragment whose view is gone.
        rootView.removeOnLayoutChangeListener(this);
    }
}
