/*
 * Settings screen view that inflates the settings layout and turns each button into a single
 * SettingsPresenter call. Those calls cover social pages, feedback mail, the privacy and terms
 * pages, the store, the website and the back action. The presenter sends the version string back
 * through setAppVersion. Incoming messages go to MessageDispatcher together with this view.
 */
package com.norvero.core.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.core.Layouts;
import app.resources2.ResourceIds;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.settings.presenter.SettingsPresenter;
import app.settings.presenter.SettingsView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

public class SettingsFragment extends MvpAppCompatFragment implements SettingsView {

    @InjectPresenter
    public SettingsPresenter presenter;

    /**
     * Assigned in onCreateView, so setAppVersion works only after the view is created.
     */
    public TextView appVersionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.settings_layout, container, false);

        view.findViewById(ResourceIds.instagramBtn).setOnClickListener(v -> presenter.openInstagram());
        view.findViewById(ResourceIds.facebookBtn).setOnClickListener(v -> presenter.openFacebook());
        view.findViewById(ResourceIds.twitterBtn).setOnClickListener(v -> presenter.openTwitter());
        view.findViewById(ResourceIds.contactUsBtn).setOnClickListener(v -> presenter.sendFeedbackEmail());
        view.findViewById(ResourceIds.privacyPolicyBtn).setOnClickListener(v -> presenter.openPrivacyPolicy());
        view.findViewById(ResourceIds.termsOfUseBtn).setOnClickListener(v -> presenter.openTerms());
        view.findViewById(ResourceIds.moreAppsBtn).setOnClickListener(v -> presenter.openPlayStore());
        view.findViewById(ResourceIds.sixhandsBtn).setOnClickListener(v -> presenter.openWebsite());
        // Back calls presenter.checkTracker rather than leaving the screen here.
        view.findViewById(ResourceIds.backBtn).setOnClickListener(v -> presenter.checkTracker());

        appVersionView = view.findViewById(ResourceIds.appVersion);

        return view;
    }

    @Override
    public void setAppVersion(String appVersionString) {
        appVersionView.setText(appVersionString);
    }

    @Override
    public void onMessage(Message msg) {
        MessageDispatcher.dispatch(this, msg);
    }
}
