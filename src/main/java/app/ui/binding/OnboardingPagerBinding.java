/*
 * Abstract binding for the onboarding layout that holds a single ViewPager2. Its inflate helper
 * builds the layout unattached, using the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvero.abstracta.R;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
public final ViewPager2 pager;

public OnboardingPagerBinding(Object obj, View view, int i, ViewPager2 viewPager2) {
super(obj, view, i);
this.pager = viewPager2;
}

public static OnboardingPagerBinding inflate(LayoutInflater layoutInflater) {
// The cast throws if the inflated layout yields a different binding type.
return (OnboardingPagerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onboarding, null, false, DataBindingUtil.getDefaultComponent());
}
}
