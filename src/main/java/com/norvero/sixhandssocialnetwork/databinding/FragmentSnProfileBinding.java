/*
 * Inflates fragment_sn_profile and looks up each of its views once, in the constructor, keeping
 * them in final fields for the profile fragment to fill and wire. The view model is only held here
 * for the fragment to reach; nothing in this class reads it.
 */
package com.norvero.sixhandssocialnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.social.core.R;
import app.social.core.databinding.SimpleBinding;

import com.norvero.sixhandssocialnetwork.ui.fragments.profile.SnProfileViewModel;

/** Binding of fragment_sn_profile. */
public class FragmentSnProfileBinding extends SimpleBinding {
    public final ImageButton backBtn;
    public final ImageButton settingsBtn;
    public final ImageView avatar;
    public final ProgressBar avatarProgress;
    public final TextView userName;
    public final View instagramLayout;
    public final TextView instagram;
    public final TextView bio;
    public final View editFollowBtnsLayout;
    public final Button editBtn;
    public final View followBtnLayout;
    public final Button followBtn;
    public final ProgressBar subscribeProgress;
    public final Button loginToFollowBtn;
    public final TextView contentTab;
    public final TextView collectionsTab;
    public final ViewPager2 tabVP;
    public final TextView noInternetConnection;
    public final View progressLayout;
    public final ProgressBar progress;
    /**
     * Set through setViewModel after inflation and null until then.
     */
    public SnProfileViewModel viewModel;

    /**
     * findViewById returns null for an id the layout lacks, so every id looked up here must exist
     * in fragment_sn_profile, or the field stays null.
     */
    private FragmentSnProfileBinding(View root) {
        super(root);
        backBtn = root.findViewById(R.id.backBtn);
        settingsBtn = root.findViewById(R.id.settingsBtn);
        avatar = root.findViewById(R.id.avatar);
        avatarProgress = root.findViewById(R.id.avatarProgress);
        userName = root.findViewById(R.id.userName);
        instagramLayout = root.findViewById(R.id.instagramLayout);
        instagram = root.findViewById(R.id.instagram);
        bio = root.findViewById(R.id.bio);
        editFollowBtnsLayout = root.findViewById(R.id.editFollowBtnsLayout);
        editBtn = root.findViewById(R.id.editBtn);
        followBtnLayout = root.findViewById(R.id.followBtnLayout);
        followBtn = root.findViewById(R.id.followBtn);
        subscribeProgress = root.findViewById(R.id.subscribeProgress);
        loginToFollowBtn = root.findViewById(R.id.loginToFollowBtn);
        contentTab = root.findViewById(R.id.contentTab);
        collectionsTab = root.findViewById(R.id.collectionsTab);
        tabVP = root.findViewById(R.id.tabVP);
        noInternetConnection = root.findViewById(R.id.noInternetConnection);
        progressLayout = root.findViewById(R.id.progressLayout);
        progress = root.findViewById(R.id.progress);
    }

    public static FragmentSnProfileBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached: the caller adds the root view, and the root's
        // layout params are not resolved against a parent.
        return new FragmentSnProfileBinding(inflater.inflate(R.layout.fragment_sn_profile, null, false));
    }

    public void setViewModel(SnProfileViewModel viewModel) {
        // Only stores the reference; no view is updated from it here.
        this.viewModel = viewModel;
    }
}
