/*
 * Pager adapter that makes one fragment per class in the given list through
 * DensityUtils.createFragment. Every fragment gets the image type in its arguments. The page count
 * is the list size.
 */
package app.ui.openimage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvero.abstracta.ui.fragments.openImage.ImageType;
import app.support.common.util.display.metrics.DensityUtils;

import java.util.List;

public class OpenImagePagerAdapter extends FragmentStatePagerAdapter {
    public Bundle fragmentArgs = new Bundle();
    /**
     * Kept by reference; getCount and getItem read the list each time they are called.
     */
    public List<Class<? extends Fragment>> pageClasses;

    public OpenImagePagerAdapter(FragmentManager fragmentManager, List<Class<? extends Fragment>> list, ImageType imageType) {
        // The value 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
        // only the visible page is resumed.
        super(fragmentManager, 1);
        this.fragmentArgs.putSerializable("imageType", imageType);
        this.pageClasses = list;
    }

    @Override
    public int getCount() {
        return this.pageClasses.size();
    }

    // Every page gets the same arguments carrying the image type.
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = DensityUtils.createFragment(this.pageClasses.get(i));
        // The one bundle instance is shared, so a change a page makes to its arguments shows in
        // pages created after it.
        fragment.setArguments(this.fragmentArgs);
        return fragment;
    }
}
