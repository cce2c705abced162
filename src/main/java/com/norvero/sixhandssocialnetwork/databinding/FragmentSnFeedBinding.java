/*
 * Inflates fragment_sn_feed, looks its views up once and wires the two tab titles to the feed
 * pager.
 */
package com.norvero.sixhandssocialnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.social.core.R;
import app.social.core.databinding.SimpleBinding;

/** Binding of fragment_sn_feed: the feed pager and its tab titles. */
public class FragmentSnFeedBinding extends SimpleBinding {
    public final ViewPager2 tabVP;
    public final View topPanel;
    public final TextView followingTab;
    public final TextView forYouTab;

    private FragmentSnFeedBinding(View root) {
        super(root);
        tabVP = root.findViewById(R.id.tabVP);
        topPanel = root.findViewById(R.id.topPanel);
        followingTab = root.findViewById(R.id.followingTab);
        forYouTab = root.findViewById(R.id.forYouTab);
        // Page 0 of the pager is For You and page 1 is Following.
        forYouTab.setOnClickListener(v -> tabVP.setCurrentItem(0));
        followingTab.setOnClickListener(v -> tabVP.setCurrentItem(1));
    }

    public static FragmentSnFeedBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root view itself, and
        // the root's layout params are not resolved against a parent.
        return new FragmentSnFeedBinding(inflater.inflate(R.layout.fragment_sn_feed, null, false));
    }
}
