/*
 * Supplies five onboarding fragments to a ViewPager2. For the first three positions it passes
 * image and text resource ids in a bundle under the keys "image" and "text", taking both from
 * parallel arrays by position. Position 3 gets a text-only page, and every later position gets a
 * new shop fragment.
 */
package app.ui.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.onboarding.OnboardingImageTextPage;
import com.norvero.abstracta.ui.fragments.onboarding.OnboardingTextPage;
import com.norvero.abstracta.ui.fragments.onboardingShop.OnboardingShopFragment;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    /**
     * Indexed by page position, so entry i pairs with textResIds[i]. Both arrays need at least
     * three entries because positions 0 to 2 read them.
     */
    public final Integer[] imageResIds = {
            R.drawable.onboarding1,
            R.drawable.onboarding2,
            R.drawable.onboarding3
    };
    public final Integer[] textResIds = {
            R.string.onboardingText1,
            R.string.onboardingText2,
            R.string.onboardingText3
    };

    public OnboardingPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    // Pages 0-2 show an image with text, page 3 text only, the last page the shop.
    @Override
    public Fragment createFragment(int i) {
        // The cutoff 3 matches the array lengths; raising it without adding entries would throw
        // ArrayIndexOutOfBoundsException.
        if (i < 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("image", imageResIds[i].intValue());
            bundle.putInt("text", textResIds[i].intValue());
            Fragment fragment = new OnboardingImageTextPage();
            fragment.setArguments(bundle);
            return fragment;
        } else if (i == 3) {
            return new OnboardingTextPage();
        } else {
            // Any position from 4 up falls here, including one past getItemCount.
            return new OnboardingShopFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Three image pages, one text page and the shop page.
        return 5;
    }
}
