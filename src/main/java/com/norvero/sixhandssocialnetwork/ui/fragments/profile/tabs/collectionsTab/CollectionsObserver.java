/*
 * Keeps the collections tab's placeholder text in step with two LiveData sources: the profile
 * being viewed and the app's current user. One class serves both observers, and kind says which
 * source a value came from. Each branch reads the other source's latest value to tell whether the
 * viewed profile is the current user's own. Matching user ids produce the "your" and "you"
 * strings, otherwise "@" plus the profile's userName is used. The status at ordinal 2 makes the
 * progress layout visible.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.social.core.R;
import app.resources.Resource;
import app.social.core.databinding.CollectionsTabBinding;
import app.data.UserProfile;

import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * CollectionsTabFragment.onCreateView creates two of these: kind 0 on the view model's user
 * LiveData and kind 1 on the app-wide current-user LiveData.
 */
public final class CollectionsObserver<T> implements Observer {
    // 0: the profile shown in the tab, 1: the app's current user
    public final int kind;
    /**
     * The owning CollectionsTabFragment, kept as Object and cast on each use; its binding and vm
     * must already be set when a value arrives.
     */
    public final Object fragment;

    @Override
    public final void onChanged(Object value) {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 reaches throw null, which raises a
                // NullPointerException.
                throw null;
            }
            Resource resource = (Resource) value;
            // Status is branched on by ordinal; ordinals 0, 1 and 2 are handled and any other
            // ordinal changes nothing.
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        CollectionsTabBinding collectionsTabBinding = ((CollectionsTabFragment) fragment).binding;
                        if (collectionsTabBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewGroup viewGroup = collectionsTabBinding.progressLayout;
                        Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.progressLayout");
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    // At ordinal 1 the current user is not compared: the viewed profile's handle
                    // fills both placeholders, e.g. userName "sam" gives "@sam" twice.
                    SnProfileViewModel vm = ((CollectionsTabFragment) fragment).vm;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // Reads the viewed profile's latest value directly; if it has no value or no
                    // data yet, nothing is written and the text is left to the kind 0 observer.
                    Resource profileResource = (Resource) vm.getUserLiveData().getValue();
                    if (profileResource != null) {
                        UserProfile userProfile = (UserProfile) profileResource.data;
                        if (userProfile != null) {
                            String name = "@" + userProfile.userName;
                            CollectionsTabFragment.setSoonText((CollectionsTabFragment) fragment, name, name);
                        }
                    }
                }
            } else {
                // Current-user payload at ordinal 0; a null payload writes nothing.
                UserProfile currentUser = (UserProfile) resource.data;
                if (currentUser != null) {
                    SnProfileViewModel vm = ((CollectionsTabFragment) fragment).vm;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    Resource profileResource = (Resource) vm.getUserLiveData().getValue();
                    if (profileResource != null) {
                        UserProfile userProfile = (UserProfile) profileResource.data;
                        if (userProfile != null) {
                            // areEqual is null-safe, so two null userIds also count as the same
                            // user.
                            if (Intrinsics.areEqual(currentUser.userId, userProfile.userId)) {
                                CollectionsTabFragment collectionsTabFragment = (CollectionsTabFragment) fragment;
                                String your = collectionsTabFragment.getString(R.string.your);
                                Intrinsics.checkExpressionValueIsNotNull(your, "getString(R.string.your)");
                                String you = ((CollectionsTabFragment) fragment).getString(R.string.you);
                                Intrinsics.checkExpressionValueIsNotNull(you, "getString(R.string.you)");
                                CollectionsTabFragment.setSoonText(collectionsTabFragment, your, you);
                            } else {
                                String name = "@" + userProfile.userName;
                                CollectionsTabFragment.setSoonText((CollectionsTabFragment) fragment, name, name);
                            }
                        }
                    }
                }
            }
            return;
        }
        // Kind 0: the viewed profile changed; only ordinals 0 and 2 act here.
        Resource resource = (Resource) value;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                CollectionsTabBinding collectionsTabBinding = ((CollectionsTabFragment) fragment).binding;
                if (collectionsTabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup = collectionsTabBinding.progressLayout;
                Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.progressLayout");
                viewGroup.setVisibility(View.VISIBLE);
            }
        } else {
            UserProfile userProfile = (UserProfile) resource.data;
            if (userProfile != null) {
                Resource currentUserResource = ((CollectionsTabFragment) fragment).userLiveData.getValue();
                // With the current-user value absent or still LOADING nothing is written; the kind
                // 1 observer covers that case when the current user's value arrives.
                if (currentUserResource != null && currentUserResource.status != Status.LOADING) {
                    UserProfile currentUser = (UserProfile) currentUserResource.data;
                    if (currentUser != null) {
                        if (Intrinsics.areEqual(currentUser.userId, userProfile.userId)) {
                            CollectionsTabFragment collectionsTabFragment = (CollectionsTabFragment) fragment;
                            String your = collectionsTabFragment.getString(R.string.your);
                            Intrinsics.checkExpressionValueIsNotNull(your, "getString(R.string.your)");
                            String you = ((CollectionsTabFragment) fragment).getString(R.string.you);
                            Intrinsics.checkExpressionValueIsNotNull(you, "getString(R.string.you)");
                            CollectionsTabFragment.setSoonText(collectionsTabFragment, your, you);
                        } else {
                            String name = "@" + userProfile.userName;
                            CollectionsTabFragment.setSoonText((CollectionsTabFragment) fragment, name, name);
                        }
                    } else {
                        CollectionsTabFragment collectionsTabFragment = (CollectionsTabFragment) fragment;
                        String name = "@" + userProfile.userName;
                        CollectionsTabFragment.setSoonText(collectionsTabFragment, name, name);
                    }
                }
            }
        }
    }

    public CollectionsObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
