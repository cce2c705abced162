/*
 * Supplies the profile's two pager pages to a ViewPager2 hosted by the given fragment: a content
 * tab at position 0 and a collections tab at any other position. The constructor fills
 * tabFragments by walking the Tab values by ordinal. Each createFragment call builds a fresh
 * fragment, stores it in the list and returns it.
 */
package app.profile.tabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.Tab;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.collectionsTab.CollectionsTabFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.contentTab.ContentTabFragment;

import java.util.ArrayList;

public final class ProfilePagerAdapter extends FragmentStateAdapter {

    /**
     * Built in the constructor; createFragment replaces the one at its position with a new
     * instance, which the pager needs on every call.
     */
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();

    public ProfilePagerAdapter(final Fragment fragment) {
        super(fragment);

        for (final Tab tab : Tab.values()) {
            // Only ordinals 0 and 1 add an entry, and createFragment's set requires an entry to
            // already exist at that position.
            switch (tab.ordinal()) {
                case 0:
                    this.tabFragments.add(new ContentTabFragment());
                    break;

                case 1:
                    this.tabFragments.add(new CollectionsTabFragment());
                    break;
            }
        }
    }

    @Override
    public Fragment createFragment(int position) {
        this.tabFragments.set(position, position == 0 ? new ContentTabFragment() : new CollectionsTabFragment());
        return this.tabFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, regardless of how many Tab values exist.
        return 2;
    }
}
