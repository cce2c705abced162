package app.feed.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.TabFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page per Tab value, where the position equals the Tab's ordinal.
 */
public final class FeedTabsAdapter extends FragmentStateAdapter {

    public final ArrayList<TabFragment> tabFragments = new ArrayList<>();

    public FeedTabsAdapter(Fragment fragment) {
        super(fragment);
        // Initial fragments are created up front, and each gets its Tab under the "tab" argument
        // key.
        for (Tab tab : Tab.values()) {
            tabFragments.add(newTabFragment(tab));
        }
    }

    static TabFragment newTabFragment(Tab tab) {
        TabFragment tabFragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", tab);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public int getItemCount() {
        return Tab.values().length;
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment instance is created every time and stored for its position.
        tabFragments.set(position, newTabFragment(Tab.values()[position]));
        Object obj = tabFragments.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "tabFragments[position]");
        return (Fragment) obj;
    }
}
