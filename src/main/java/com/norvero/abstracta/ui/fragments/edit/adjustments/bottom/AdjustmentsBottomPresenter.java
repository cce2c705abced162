/*
 * Decides what the adjustments strip does when an entry is tapped or Back is pressed, acting
 * through EventBus posts rather than direct calls. It owns the fixed item list, which it hands to
 * the view on first attach, and selectedIndex, the position of the open entry. Selecting an entry
 * sets each item's enabled flag and asks the host to put a sliders or curves panel in the center;
 * the view's refresh then redraws from those flags. Bus registration lasts from onFirstViewAttach
 * to onDestroy.
 */
package com.norvero.abstracta.ui.fragments.edit.adjustments.bottom;

import android.os.Bundle;

import app.adjustments.list.AdjustmentItem;
import app.adjustments.list.AdjustmentsBottomView;
import com.app.core.events.BackPressedEvent;
import com.app.core.events.viewer.CenterEvent;
import lib.app.core.events.panels.RemoveCenterPanelEvent;
import com.app.core.events.ui.ShowFragmentEvent;
import lib.app.core.events.panels.SetCenterPanelEvent;

import moxy.InjectViewState;
import moxy.MvpPresenter;
import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.adjust.Adjustment;
import com.norvero.abstracta.ui.fragments.edit.adjustments.curvesCenterPanel.CurvesCenterFragment;
import com.norvero.abstracta.ui.fragments.edit.adjustments.slidersCenterPanel.SlidersCenterFragment;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectViewState
public class AdjustmentsBottomPresenter extends MvpPresenter<AdjustmentsBottomView> {

    /**
     * Six entries in this order. The tone entry bundles two adjustments under one icon and label;
     * each of the others carries a single adjustment.
     */
    public List<AdjustmentItem> adjustments = new ArrayList<AdjustmentItem>() {{
        add(new AdjustmentItem(Adjustment.EXPOSURE, R.drawable.ic_exposure));
        add(new AdjustmentItem(Adjustment.CONTRAST, R.drawable.ic_contrast));
        add(new AdjustmentItem(Adjustment.SATURATION, R.drawable.ic_saturation));
        add(new AdjustmentItem(new Adjustment[]{Adjustment.HIGHLIGHTS, Adjustment.SHADOWS}, R.drawable.ic_tone, R.string.tone));
        add(new AdjustmentItem(Adjustment.WARMTH, R.drawable.ic_warmth));
        add(new AdjustmentItem(Adjustment.CURVES, R.drawable.ic_curves));
    }};

    /**
     * -1 means no entry is open; other values are positions reported by the adapter.
     */
    public int selectedIndex = -1;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        getViewState().setAdjustmentItems(adjustments);
        EventBus.getDefault().register(this);
    }

    public void onAdjustmentSelected(AdjustmentItem adjustmentItem, int index) {
        // Tapping the open adjustment again closes it and marks every item again
        if (selectedIndex == index) {
            setAllAdjustmentsSelected(true);
            EventBus.getDefault().post(new RemoveCenterPanelEvent());
            EventBus.getDefault().post(new CenterEvent());
            selectedIndex = -1;
        }
        else {
            setAllAdjustmentsSelected(false);
            adjustmentItem.enabled = true;

            // Only the item's first adjustment picks the panel, so the tone entry (first
            // HIGHLIGHTS) gets sliders and only CURVES gets the curves panel.
            if (adjustmentItem.adjustments.get(0) != Adjustment.CURVES) {
                Bundle bundle = new Bundle();
                // The sliders fragment reads this list back under the same key in its onCreate.
                bundle.putSerializable("adjustments", adjustmentItem.adjustments);

                EventBus.getDefault().post(new SetCenterPanelEvent(SlidersCenterFragment.class, bundle));
                EventBus.getDefault().post(new CenterEvent());
            }
            else {
                EventBus.getDefault().post(new SetCenterPanelEvent(CurvesCenterFragment.class));
            }

            selectedIndex = index;
        }

        getViewState().refresh();
    }

    /**
     * Priority 1 lets this subscriber see Back before priority-0 subscribers. Cancelling delivery
     * afterwards stops them from handling the same press, and EventBus allows that cancel only in
     * POSTING mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        showMainPanel();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    public void showMainPanel() {
        EventBus.getDefault().post(new RemoveCenterPanelEvent());
        EventBus.getDefault().post(new ShowFragmentEvent(MainBottomFragment.class));
    }

    public final void setAllAdjustmentsSelected(boolean selected) {
        for (AdjustmentItem adjustmentItem : adjustments) {
            adjustmentItem.enabled = selected;
        }
    }
}
