/*
 * Builds the onboarding shop screen: a scrolling image carousel plus three plan cards (monthly,
 * annual, lifetime) filled from the billing view model's SKU details map. onCreateView inflates
 * the binding, resolves the view model and whichever nav controllers exist, starts an RxJava timer
 * that scrolls the carousel, and registers three LiveData-style observers tied to the view
 * lifecycle. The observers read the binding through the static getBinding accessor, so the binding
 * field must be assigned before any of them can fire. Purchase parameters are forwarded to the
 * injected BillingHelper, and a successful purchase navigates away. The timer subscription is
 * shared state that onDestroyView disposes.
 */
package com.norvero.abstracta.ui.fragments.onboardingShop;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import app.resources.App2;
import app.resources.BillingSkus;
import app.resources.ObservableValue;
import app.resources.Resource;
import app.social.core.di.AppComponent;
import app.ui.util.ViewUtils;
import app.ui.binding.OnboardingShopBinding;
import app.onboarding.BillingViewModel;
import app.onboarding.OnboardingShopAdapter;
import app.onboarding.StartOffsetDecoration;
import com.norvero.abstracta.R;
import com.norvero.core.ui.LooperLayoutManager;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.enums.Status;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the view-scoped state that onCreateView sets up. The public fields are assigned there, not
 * in the constructor, so they stay null until the view exists.
 */
public final class OnboardingShopFragment extends Fragment {
    /**
     * Assigned first in onCreateView. The null checks before each use throw Kotlin's
     * UninitializedPropertyAccessException instead of a plain NullPointerException.
     */
    public OnboardingShopBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives view recreation but
     * not removal of the fragment.
     */
    public BillingViewModel viewModel;
    /**
     * Stays null when the hosting activity has no navHostFragment; the purchase observer only uses
     * it as a fallback.
     */
    public NavController navHostController;
    /**
     * Stays null when the activity has no full-screen nav host. When it is present it takes
     * priority after a successful purchase.
     */
    public NavController appFullscreenNavController;
    /**
     * Carousel timer. It lives from onCreateView until onDestroyView disposes it.
     */
    public Disposable subscription;
    /**
     * Taken from the application component at construction, so the component must already exist
     * when the fragment is instantiated, even before any view is created.
     */
    public final BillingHelper billingHelper;

    public OnboardingShopFragment() {
        AppComponent component = (AppComponent) App2.getAppComponent();
        this.billingHelper = component.billingHelper();
    }

    /**
     * Static accessor the anonymous observers use to reach the binding. It throws
     * UninitializedPropertyAccessException rather than returning null, so a callback that runs
     * before onCreateView assigns the field fails loudly.
     */
    public static final OnboardingShopBinding getBinding(OnboardingShopFragment fragment) {
        OnboardingShopBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and its root is what this method returns to the framework at
        // the end.
        OnboardingShopBinding inflated = OnboardingShopBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "FragmentOnboardingShopBinding.inflate(inflater)");
        this.binding = inflated;
        // Repeated calls while the fragment lives return the same BillingViewModel instance, so
        // SKU data already loaded is kept across view recreation.
        ViewModel model = new ViewModelProvider(this).get(BillingViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this).\u2026hopViewModel::class.java)");
        this.viewModel = (BillingViewModel) model;

        // Either nav host may be missing, depending on which activity hosts this fragment
        try {
            this.navHostController = Navigation.findNavController(this.requireActivity(), R.id.navHostFragment);
        } catch (Exception e) {
        }

        try {
            // findNavController throws IllegalStateException when the id is not found; the empty
            // catch leaves this field null instead.
            this.appFullscreenNavController = Navigation.findNavController(this.requireActivity(), R.id.appFullscreenNavHostFragment);
        } catch (Exception e) {
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Hands the fragment and view model to the layout so its bindings can call into them.
        this.binding.setFragment(this);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
        }

        this.binding.setViewModel(this.viewModel);
        ViewUtils.Helpers helpers = ViewUtils.helpers;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // All three plan spinners are tinted here and stay visible until the SKU observer hides
        // them.
        ProgressBar progress = this.binding.monthlySubProgress;
        Intrinsics.checkExpressionValueIsNotNull(progress, "binding.monthlySubProgress");
        ViewUtils.Companion.tintIndeterminateProgress(progress, -1);
        helpers = ViewUtils.helpers;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        progress = this.binding.yearlySubProgress;
        Intrinsics.checkExpressionValueIsNotNull(progress, "binding.yearlySubProgress");
        ViewUtils.Companion.tintIndeterminateProgress(progress, -1);
        helpers = ViewUtils.helpers;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        progress = this.binding.lifetimeProgress;
        Intrinsics.checkExpressionValueIsNotNull(progress, "binding.lifetimeProgress");
        ViewUtils.Companion.tintIndeterminateProgress(progress, -1);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The monthly card never shows a saving, so its percent label stays hidden for the whole
        // life of the view.
        TextView percent = this.binding.monthlySub.percent;
        Intrinsics.checkExpressionValueIsNotNull(percent, "binding.monthlySub.percent");
        percent.setVisibility(View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Hidden until a lifetime SKU arrives; the observer then makes it visible with a fixed
        // sale label.
        percent = this.binding.lifetime.percent;
        Intrinsics.checkExpressionValueIsNotNull(percent, "binding.lifetime.percent");
        percent.setVisibility(View.GONE);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView carousel = this.binding.carouselRV;
        Intrinsics.checkExpressionValueIsNotNull(carousel, "binding.carouselRV");
        // The carousel uses LooperLayoutManager, and the timer below only ever scrolls it forward
        // horizontally.
        carousel.setLayoutManager(new LooperLayoutManager());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Spacing comes from the carouselImageSpace dimension, converted to whole pixels for the
        // current density.
        this.binding.carouselRV.addItemDecoration(new StartOffsetDecoration(this.getResources().getDimensionPixelSize(R.dimen.carouselImageSpace)));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        carousel = this.binding.carouselRV;
        Intrinsics.checkExpressionValueIsNotNull(carousel, "binding.carouselRV");
        // The adapter gets exactly four drawables in a fixed order.
        carousel.setAdapter(new OnboardingShopAdapter(new Integer[]{R.drawable.shop_carousel_1, R.drawable.shop_carousel_2, R.drawable.shop_carousel_3, R.drawable.shop_carousel_4}));
        // Scrolls the carousel continuously, one step every 25 ms
        this.subscription = Observable.interval(25L, 25L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                // Ticks arrive on the computation scheduler and observeOn moves them to the main
                // thread before the view is touched. Each tick converts 1 dp to pixels and
                // truncates: at density 2.625 the step is 2 px, which is 80 px per second at one
                // tick every 25 ms.
                OnboardingShopFragment.getBinding(OnboardingShopFragment.this).carouselRV.scrollBy(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), 0);
            }
        });
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
        }

        // Each emission rewrites all three cards from one map with the keys monthly_sub,
        // annual_sub and unlock_all. A missing key shows that card's noAccess label instead of a
        // price.
        this.viewModel.skuDetailsMap.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Map map = (Map) value;
                // SkuDetails.getPrice() is the store's already formatted price string, so it is
                // shown as is.
                SkuDetails monthlySkuDetails = (SkuDetails) map.get("monthly_sub");
                if (monthlySkuDetails != null) {
                    TextView price = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).monthlySub.price;
                    Intrinsics.checkExpressionValueIsNotNull(price, "binding.monthlySub.price");
                    price.setText(monthlySkuDetails.getPrice());
                } else {
                    TextView noAccess = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).monthlySub.noAccess;
                    Intrinsics.checkExpressionValueIsNotNull(noAccess, "binding.monthlySub.noAccess");
                    noAccess.setVisibility(View.VISIBLE);
                }

                SkuDetails yearlySkuDetails = (SkuDetails) map.get("annual_sub");
                if (yearlySkuDetails != null) {
                    // The saving needs both prices. Without a monthly SKU the annual percent text
                    // is never set, but the annual price is still shown.
                    SkuDetails monthlyForComparison = (SkuDetails) map.get("monthly_sub");
                    if (monthlyForComparison != null) {
                        // Saving of the annual plan against twelve monthly payments
                        int percentage = (int) ((1.0F - (float) yearlySkuDetails.getPriceAmountMicros() / (monthlyForComparison.getPriceAmountMicros() * 12)) * 100.0F);
                        TextView yearlyPercent = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).yearlySub.percent;
                        Intrinsics.checkExpressionValueIsNotNull(yearlyPercent, "binding.yearlySub.percent");
                        yearlyPercent.setText("-" + percentage + "%");
                    }

                    // Set whether or not the saving could be computed. Example: monthly 5,000,000
                    // micros and annual 40,000,000 gives 1 − 40/60 ≈ 0.333, which truncates to 33
                    // and displays "-33%".
                    TextView yearlyPrice = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).yearlySub.price;
                    Intrinsics.checkExpressionValueIsNotNull(yearlyPrice, "binding.yearlySub.price");
                    yearlyPrice.setText(yearlySkuDetails.getPrice());
                } else {
                    TextView noAccess = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).yearlySub.noAccess;
                    Intrinsics.checkExpressionValueIsNotNull(noAccess, "binding.yearlySub.noAccess");
                    noAccess.setVisibility(View.VISIBLE);
                }

                // The lifetime card shows a fixed "-50%" and a sale background whenever its SKU
                // exists; neither depends on the actual prices.
                SkuDetails skuDetails = (SkuDetails) map.get("unlock_all");
                if (skuDetails != null) {
                    TextView lifetimePercent = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.percent;
                    Intrinsics.checkExpressionValueIsNotNull(lifetimePercent, "binding.lifetime.percent");
                    lifetimePercent.setText("-50%");
                    OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.background.setBackgroundResource(R.drawable.subscription_item_sale_bg);
                    TextView lifetimePrice = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.price;
                    Intrinsics.checkExpressionValueIsNotNull(lifetimePrice, "binding.lifetime.price");
                    lifetimePrice.setText(skuDetails.getPrice());
                    // The price before the sale is shown as twice the current one
                    String originalPrice = String.valueOf(skuDetails.getPriceAmountMicros() * 2.0F / 1E06F);
                    // Example: 4,990,000 micros × 2 / 1,000,000 gives 9.98, so the struck-through
                    // label becomes "9.98" followed by the symbol for the SKU's currency code. The
                    // value is a float turned straight into a string, not a locale-formatted
                    // amount.
                    ViewUtils.Helpers helpers = ViewUtils.helpers;
                    String currencyCode = skuDetails.getPriceCurrencyCode();
                    Intrinsics.checkExpressionValueIsNotNull(currencyCode, "skuDetails.priceCurrencyCode");
                    String originalPriceText = originalPrice + " " + ViewUtils.Companion.printCurrencySymbol(currencyCode);
                    lifetimePercent = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.percent;
                    Intrinsics.checkExpressionValueIsNotNull(lifetimePercent, "binding.lifetime.percent");
                    // Both labels start hidden in the layout or in onCreateView and are only
                    // revealed on this branch.
                    lifetimePercent.setVisibility(View.VISIBLE);
                    TextView salePrice = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.salePrice;
                    Intrinsics.checkExpressionValueIsNotNull(salePrice, "binding.lifetime.salePrice");
                    salePrice.setVisibility(View.VISIBLE);
                    salePrice = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.salePrice;
                    Intrinsics.checkExpressionValueIsNotNull(salePrice, "binding.lifetime.salePrice");
                    salePrice.setText(originalPriceText);
                    salePrice = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.salePrice;
                    Intrinsics.checkExpressionValueIsNotNull(salePrice, "binding.lifetime.salePrice");
                    // Strike-through
                    salePrice.setPaintFlags(16);
                } else {
                    TextView noAccess = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetime.noAccess;
                    Intrinsics.checkExpressionValueIsNotNull(noAccess, "binding.lifetime.noAccess");
                    noAccess.setVisibility(View.VISIBLE);
                }

                ProgressBar progress = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).monthlySubProgress;
                Intrinsics.checkExpressionValueIsNotNull(progress, "binding.monthlySubProgress");
                // All three spinners are hidden only after every plan has been filled in, whether or
                // not its SKU was found.
                progress.setVisibility(View.GONE);
                progress = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).yearlySubProgress;
                Intrinsics.checkExpressionValueIsNotNull(progress, "binding.yearlySubProgress");
                progress.setVisibility(View.GONE);
                progress = OnboardingShopFragment.getBinding(OnboardingShopFragment.this).lifetimeProgress;
                Intrinsics.checkExpressionValueIsNotNull(progress, "binding.lifetimeProgress");
                progress.setVisibility(View.GONE);
            }
        });
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
        }

        // Carries the BillingFlowParams prepared by the view model, which this observer hands on
        // to the helper.
        ObservableValue billingFlowEvents = this.viewModel.billingFlowEvents;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
        billingFlowEvents.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                BillingFlowParams flowParams = (BillingFlowParams) value;
                FragmentActivity activity = OnboardingShopFragment.this.getActivity();
                // Skipped when the fragment is detached or the event has no params, because
                // launching the purchase UI needs a live activity.
                if (activity != null && flowParams != null) {
                    BillingHelper helper = OnboardingShopFragment.this.billingHelper;
                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                    helper.launchBillingFlow(activity, flowParams);
                }
            }
        });
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
        }

        // Only SUCCESS results are handled, and loading or error states leave the screen
        // unchanged.
        this.viewModel.purchaseStatus.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                if (resource.status == Status.SUCCESS) {
                    Object data = resource.data;
                    // A SUCCESS result must carry a Boolean. A null one throws a
                    // NullPointerException here.
                    if (data == null) {
                        Intrinsics.throwNpe();
                    }
                    // False means the purchase did not unlock access, so the user stays on the
                    // shop.
                    if ((Boolean) data) {
                        OnboardingShopFragment fragment = OnboardingShopFragment.this;
                        // When the shop sits in the full-screen graph, popping it returns to
                        // whatever was shown before. Otherwise the main host moves on to the
                        // social network graph. If both controllers are null, nothing happens.
                        NavController fullscreenController = fragment.appFullscreenNavController;
                        if (fullscreenController != null) {
                            fullscreenController.popBackStack();
                        } else {
                            NavController hostController = fragment.navHostController;
                            if (hostController != null) {
                                hostController.navigate(R.id.social_network_graph, (Bundle) null);
                            }
                        }
                    }
                }
            }
        });
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Returned root of the binding inflated above. The observers registered before this line
        // follow the view lifecycle and stop when the view is destroyed.
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The LiveData observers detach on their own with the view lifecycle owner, but the Rx
        // timer does not, hence the explicit dispose below.
        super.onDestroyView();
        Disposable subscription = this.subscription;
        // Null only if onCreateView never ran. Disposing stops the ticks that would otherwise keep
        // scrolling a destroyed view.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
