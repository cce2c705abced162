/*
 * Abstract binding for the onboarding shop screen. It holds a carousel, a close button and three
 * included subscription items (monthly, yearly, lifetime), each with its own ProgressBar. The
 * constructor keeps these views and drops the two texts, the image and the guideline it is also
 * given. Each non-null included item is registered as a contained binding of this one. Subclasses
 * supply setFragment and setViewModel for the fragment and BillingViewModel variables.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.BillingViewModel;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.onboardingShop.OnboardingShopFragment;

public abstract class OnboardingShopBinding extends ViewDataBinding {
public final RecyclerView carouselRV;
public final ImageButton closeButton;
public final TitleItemBinding lifetime;
public final ProgressBar lifetimeProgress;
public final TitleItemBinding monthlySub;
public final ProgressBar monthlySubProgress;
public final TitleItemBinding yearlySub;
public final ProgressBar yearlySubProgress;
public OnboardingShopFragment mFragment;
public BillingViewModel mViewModel;

/**
 * Parameter order differs from field order: lifetime is the third parameter, monthlySub the fifth
 * and yearlySub the eleventh.
 */
public OnboardingShopBinding(Object obj, View view, int i, RecyclerView recyclerView, ImageButton imageButton, TitleItemBinding subscriptionItemBinding, ProgressBar progressBar, TitleItemBinding subscriptionItemBinding2, ProgressBar progressBar2, TextView textView, TextView textView2, ImageView imageView, Guideline guideline, TitleItemBinding subscriptionItemBinding3, ProgressBar progressBar3) {
super(obj, view, i);
this.carouselRV = recyclerView;
this.closeButton = imageButton;
this.lifetime = subscriptionItemBinding;
// A null item is stored as null and is not registered.
if (subscriptionItemBinding != null) {
setContainedBinding(subscriptionItemBinding);
}
this.lifetimeProgress = progressBar;
this.monthlySub = subscriptionItemBinding2;
if (subscriptionItemBinding2 != null) {
setContainedBinding(subscriptionItemBinding2);
}
this.monthlySubProgress = progressBar2;
this.yearlySub = subscriptionItemBinding3;
if (subscriptionItemBinding3 != null) {
setContainedBinding(subscriptionItemBinding3);
}
this.yearlySubProgress = progressBar3;
}

/**
 * Inflates with no parent and no attachment, so the caller places the root view.
 */
public static OnboardingShopBinding inflate(LayoutInflater layoutInflater) {
return (OnboardingShopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onboarding_shop, null, false, DataBindingUtil.getDefaultComponent());
}

public abstract void setFragment(OnboardingShopFragment onboardingShopFragment);

public abstract void setViewModel(BillingViewModel viewModel);
}
