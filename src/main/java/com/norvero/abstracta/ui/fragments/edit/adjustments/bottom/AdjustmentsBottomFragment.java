/*
 * Shows the edit screen's horizontal strip of adjustment choices and passes taps on to the
 * presenter. onCreateView inflates the layout, keeps the recycler and wires the back button to
 * showMainPanel. The presenter then sends the item list through setAdjustmentItems, which builds
 * the adapter. After each selection change the presenter calls refresh, and the adapter redraws
 * from the same item objects the presenter changed.
 */
package com.norvero.abstracta.ui.fragments.edit.adjustments.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adjustments.list.AdjustmentItem;
import app.adjustments.list.AdjustmentsAdapter;
import app.adjustments.list.AdjustmentsBottomView;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;

import java.util.List;

public class AdjustmentsBottomFragment extends MvpAppCompatFragment implements AdjustmentsBottomView {

    @InjectPresenter public AdjustmentsBottomPresenter presenter;

    public RecyclerView adjustmentsRecycler;
    public AdjustmentsAdapter adjustmentsAdapter;

    @Override
    public void setAdjustmentItems(List<AdjustmentItem> adjustmentItems) {
        adjustmentsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports a tap as the item plus its position straight to
        // onAdjustmentSelected, which compares that position with the stored selection.
        adjustmentsAdapter = new AdjustmentsAdapter(presenter::onAdjustmentSelected);
        adjustmentsRecycler.setAdapter(adjustmentsAdapter);
        adjustmentsAdapter.addItems(adjustmentItems);
    }

    @Override
    public void refresh() {
        // Needs setAdjustmentItems to have run first, because adjustmentsAdapter is created only
        // there.
        adjustmentsAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.adjustments_bottom, container, false);

        adjustmentsRecycler = root.findViewById(R.id.adjustmentRV);

        View backBtn = root.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> presenter.showMainPanel());

        return root;
    }
}
