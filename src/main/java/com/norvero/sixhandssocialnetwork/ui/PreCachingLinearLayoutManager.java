package com.norvero.sixhandssocialnetwork.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PreCachingLinearLayoutManager extends LinearLayoutManager {
    public final int defaultExtraLayoutSpace = 600;
    /**
     * Any value of zero or below, including the initial -1, falls back to the 600 default.
     */
    public int extraLayoutSpace = -1;

    public PreCachingLinearLayoutManager(Context _context, int _orientation, boolean _reverse) {
        super(_context, _orientation, _reverse);
    }

    // lays out extra space beyond the visible area so upcoming items are prepared early
    @Override
    public int getExtraLayoutSpace(RecyclerView.State _state) {
        // For example, extraLayoutSpace 0 gives 600, and 1200 gives 1200.
        return extraLayoutSpace > 0 ? extraLayoutSpace : defaultExtraLayoutSpace;
    }
}
