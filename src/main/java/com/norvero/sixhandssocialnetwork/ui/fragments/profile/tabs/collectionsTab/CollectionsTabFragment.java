/*
 * Builds a profile's collections tab: a placeholder message naming the viewed user, a contact line
 * rendered from HTML, and a content list with a bottom-margin decoration. onCreateView inflates
 * the binding, wires the views, takes SnProfileViewModel from the parent fragment and registers
 * two CollectionsObserver instances, one on the model's user LiveData and one on the app-wide
 * current-user LiveData. Those observers read back binding, vm and userLiveData and call
 * setSoonText to fill the message.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.App2;
import app.social.core.R;
import app.resources.Resource;
import app.social.core.databinding.CollectionsTabBinding;
import app.social.core.di.AppComponent;
import app.data.UserProfile;
import app.profile.content2.ContentClickListener;
import app.profile.content2.ProfileContentAdapter;
import app.ui.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class CollectionsTabFragment extends Fragment implements ContentClickListener {
    /**
     * Assigned in onCreateView; each read here and in CollectionsObserver throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public CollectionsTabBinding binding;
    /**
     * Parent-scoped view model, so this tab sees the same instance and user LiveData as the parent
     * fragment and any other tab that requests it from that parent.
     */
    public SnProfileViewModel vm;

    /**
     * App-wide current-user LiveData taken from the application component when the fragment is
     * constructed; the kind 1 observer listens to it and the kind 0 observer reads its value
     * directly.
     */
    public final MutableLiveData<Resource<UserProfile>> userLiveData = ((AppComponent) App2.getAppComponent()).appData().userLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        CollectionsTabBinding inflated = CollectionsTabBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentSnProfileCollect\u2026Binding.inflate(inflater)");
        this.binding = inflated;
        // Lets data-binding expressions in the layout follow LiveData using this fragment's
        // lifecycle.
        inflated.setLifecycleOwner(this);

        CollectionsTabBinding collectionsTabBinding = this.binding;
        if (collectionsTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView contactUs = collectionsTabBinding.contactUs;
        Intrinsics.checkExpressionValueIsNotNull(contactUs, "binding.contactUs");
        ViewUtils.Companion companion = ViewUtils.Companion;
        String contactText = getString(R.string.contactsUsIfYouHaAnyIdea);
        Intrinsics.checkExpressionValueIsNotNull(contactText, "getString(R.string.contactsUsIfYouHaAnyIdea)");
        // The resource text goes through fromHtml so its markup is rendered rather than shown
        // literally.
        contactUs.setText(companion.fromHtml(contactText));

        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.snProfileContentBottomMargin);
        CollectionsTabBinding collectionsTabBinding2 = this.binding;
        if (collectionsTabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Gives the last two list positions a bottom offset of snProfileContentBottomMargin.
        collectionsTabBinding2.contentRV.addItemDecoration(new BottomMarginDecoration(bottomMargin));

        CollectionsTabBinding collectionsTabBinding3 = this.binding;
        if (collectionsTabBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView contentRV = collectionsTabBinding3.contentRV;
        Intrinsics.checkExpressionValueIsNotNull(contentRV, "binding.contentRV");
        // The fragment is passed as the adapter's ContentClickListener.
        contentRV.setAdapter(new ProfileContentAdapter(this));

        // Same lookup as ViewModelProvider(requireParentFragment()).get(SnProfileViewModel.class)
        Fragment parent = requireParentFragment();
        // vm is assigned inside the observe expression below, before either observer is
        // registered, because the kind 1 observer reads fragment.vm.
        ViewModel viewModel = new ViewModelProvider(parent).get(SnProfileViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(requir\u2026ileViewModel::class.java)");

        (vm = (SnProfileViewModel) viewModel).getUserLiveData().observe(getViewLifecycleOwner(), new CollectionsObserver<>(0, this));
        // Both observers follow the view lifecycle, so they stop with the view, and LiveData
        // delivers the latest values to the new observers when the view is recreated.
        userLiveData.observe(getViewLifecycleOwner(), new CollectionsObserver<>(1, this));

        ViewDataBinding root = this.binding;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return root.getRoot();
    }

    // Clicks are ignored in this tab.
    @Override
    public void onContentClick(int selectedPosition) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final void setSoonText(CollectionsTabFragment collectionsTabFragment, String str, String str2) {
        String template = collectionsTabFragment.getString(R.string.collectionsTabSoonTextTemplate);
        Intrinsics.checkExpressionValueIsNotNull(template, "getString(R.string.collectionsTabSoonTextTemplate)");
        String text = template.replace("#USER_NAME1", str).replace("#USER_NAME2", str2);
        CollectionsTabBinding collectionsTabBinding = collectionsTabFragment.binding;
        if (collectionsTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = collectionsTabBinding.soonText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.soonText");
        textView.setText(text);
    }
}
