package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.BillingViewModel;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.onboardingShop.OnboardingShopFragment;

/**
 * Shop screen binding: a carousel, a close button, and three included subscription items, each
 * paired with a progress bar.
 */
public abstract class OnboardingShopBinding extends ViewDataBinding {
public final RecyclerView carouselRecycler;
public final ImageButton closeButton;
public final TitleItemBinding lifetimeItem;
public final ProgressBar lifetimeProgress;
public final TitleItemBinding monthlyItem;
public final ProgressBar monthlyProgress;
public final TitleItemBinding yearlyItem;
public final ProgressBar yearlyProgress;
public OnboardingShopFragment mFragment;
public BillingViewModel mViewModel;

/**
 * textView, textView2, imageView and guideline are accepted but never stored.
 */
public OnboardingShopBinding(Object obj, View view, int i, RecyclerView recyclerView, ImageButton imageButton, TitleItemBinding subscriptionItemBinding, ProgressBar progressBar, TitleItemBinding subscriptionItemBinding2, ProgressBar progressBar2, TextView textView, TextView textView2, ImageView imageView, Guideline guideline, TitleItemBinding subscriptionItemBinding3, ProgressBar progressBar3) {
super(obj, view, i);
this.carouselRecycler = recyclerView;
this.closeButton = imageButton;
this.lifetimeItem = subscriptionItemBinding;
// Each included item records this as its containing binding. Null items are skipped.
if (subscriptionItemBinding != null) {
subscriptionItemBinding.mContainingBinding = this;
}
this.lifetimeProgress = progressBar;
this.monthlyItem = subscriptionItemBinding2;
if (subscriptionItemBinding2 != null) {
subscriptionItemBinding2.mContainingBinding = this;
}
this.monthlyProgress = progressBar2;
this.yearlyItem = subscriptionItemBinding3;
if (subscriptionItemBinding3 != null) {
subscriptionItemBinding3.mContainingBinding = this;
}
this.yearlyProgress = progressBar3;
}

public static OnboardingShopBinding inflate(LayoutInflater layoutInflater) {
// Inflates without attaching to a parent.
return (OnboardingShopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_onboarding_shop, null, false, r.l.e.b);
}

/**
 * Both setters feed onItemClick, which reads the values at click time.
 */
public abstract void setFragment(OnboardingShopFragment onboardingShopFragment);

public abstract void setViewModel(BillingViewModel viewModel);
}
