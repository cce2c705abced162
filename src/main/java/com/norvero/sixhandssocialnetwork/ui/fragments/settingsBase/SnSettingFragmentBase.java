/*
 * Abstract settings screen that inflates its layout, shows the app version, wires each row either
 * to a subclass navigation hook or to SettingsViewModel, and draws the log-in/log-out row from the
 * view model's state. Subclasses supply navigation and the version string. The view model's
 * Resource state decides the row's label and whether its spinner shows, through setLoadingState.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.main.social.R;
import app.resources.Resource;
import app.main.social.databinding.FragmentSnSettingsBinding;
import app.main.social.presentation.viewmodel.settings.SettingsViewModel;
import app.ui.util.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public abstract class SnSettingFragmentBase extends Fragment {
    public FragmentSnSettingsBinding binding;
    public SettingsViewModel vm;
    /**
     * The default is empty. Subclasses override it to release what they hold once the view is
     * gone.
     */
    public void onViewCleared() { }

    /**
     * The profile link that the social row opens through the view model.
     */
    public final String instagramUrl = "https://instagram.com/example_account";

    public abstract void navigateBack();
    public abstract void navigateToLogin();
    public abstract void navigateToShop();
    public abstract String getVersion();

    /**
     * The spinner and the title swap places. INVISIBLE rather than GONE keeps both holding their
     * space, so the row does not change size while loading.
     */
    public static final void setLoadingState(SnSettingFragmentBase setting, boolean isLoading) {
        setting.binding.logInOutProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        setting.binding.logInOutTitle.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    public final FragmentSnSettingsBinding getBinding() {
        return binding;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSnSettingsBinding.inflate(inflater);
        // A version of "1.2" is shown as "v1.2", and an empty version is shown as blank.
        // getVersion is called twice here.
        binding.appVersion.setText(getVersion().isEmpty() ? "" : 'v' + getVersion());
        ViewUtils.Helpers.tintIndeterminateProgress(binding.logInOutProgress, Color.WHITE);

        // Scoped to this fragment, so the same SettingsViewModel survives configuration changes
        // while the fragment lives.
        vm = (SettingsViewModel) new ViewModelProvider(this).get(SettingsViewModel.class);

        binding.setLifecycleOwner(this);
        // The rows: back, shop, log in/out and the links.
        binding.backBtn.setOnClickListener(v -> navigateBack());
        binding.shopBtn.getRoot().setOnClickListener(v -> navigateToShop());
        ((View) binding.logInOutTitle.getParent()).setOnClickListener(v -> vm.onLogInOutClick(this));
        binding.instagramBtn.setOnClickListener(v -> vm.openLink(requireContext(), instagramUrl));
        binding.privacyPolicyBtn.setOnClickListener(v -> vm.openLink(requireContext(), "http://company.example/privacy-policy/"));
        binding.termsOfUseBtn.setOnClickListener(v -> vm.openLink(requireContext(), "http://company.example/terms/"));
        // The version string goes into the support mail so that replies can tell which build sent
        // it.
        binding.contactUsBtn.setOnClickListener(v -> vm.sendSupportMail(requireContext(), getVersion()));

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again with the next view.
        vm.state.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource user = (Resource) value;
                // status order: loaded, failed, loading
                switch (user.status.ordinal()) {
                    case 0: {
                        setLoadingState(SnSettingFragmentBase.this, false);
                        // A loaded resource with null data means no signed-in user, so the row
                        // offers log in. Any other data offers log out.
                        binding.logInOutTitle.setText(user.data == null ? R.string.logIn : R.string.logOut);
                        break;
                    }
                    // On failure the row always falls back to log in, whatever the data holds.
                    case 1: {
                        setLoadingState(SnSettingFragmentBase.this, false);
                        binding.logInOutTitle.setText(R.string.logIn);
                        break;
                    }
                    // Only the spinner changes here. The title keeps its last text under it, and
                    // any other ordinal is ignored.
                    case 2: {
                        setLoadingState(SnSettingFragmentBase.this, true);
                        break;
                    }
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView() as a hook for subclasses. The default does nothing.
        onViewCleared();
    }
}
