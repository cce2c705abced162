/*
 * Shows the shared shop screen with its three hooks left empty and Back disabled for as long as
 * its view exists.
 */
package com.norvero.abstracta.ui.fragments.onboarding.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.norvero.abstracta.R;
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase;

public final class ShopFragment extends SnShopFragmentBase {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSetupContent() {
    }

    @Override
    public void onPurchaseRefresh() {
    }

    @Override
    public void onStopHook() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View res = super.onCreateView(inflater, container, savedInstanceState);
        Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        // An enabled callback with an empty body consumes each Back press. Tying it to the view
        // lifecycle removes it when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        return res;
    }
}
