package com.norvero.abstracta.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing to its base class; onDestroyView only calls super.
 */
public final class EmptyFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
