/*
 * Concrete binding for the onboarding shop screen. The constructor maps fourteen slots, using
 * includedLayouts for the three item_subscription rows and viewIdMap for views found by id. It
 * then creates four ItemClickListeners with ids 1 to 4. Bit 0x20 makes executeBindings wire the
 * close button and give each row its strings and click handler, and every pass is forwarded to the
 * three child bindings. onItemClick either closes the screen through the fragment's NavController
 * or starts a purchase through the BillingViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.BillingViewModel;
import app.resources.BuildConfig;
import app.resources.Resource;
import app.ui.click.ItemClickListener;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.onboardingShop.OnboardingShopFragment;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;

public class OnboardingShopBindingImpl extends OnboardingShopBinding implements ItemClickListener.ItemClickCallback {

public static final ViewDataBinding.IncludedLayouts includedLayouts;
public static final SparseIntArray viewIdMap;
public final ConstraintLayout mboundView0;
/**
 * Holds slot 2, the layout that contains the three included rows.
 */
public final ConstraintLayout mboundView4;
public final android.view.View.OnClickListener mCallback2;
public final android.view.View.OnClickListener mCallback3;
public final android.view.View.OnClickListener mCallback4;
public final android.view.View.OnClickListener mCallback5;
/**
 * All bits are set until invalidateAll sets 0x20. Bit 0x8 marks a fragment change and 0x10 a view
 * model change.
 */
public long dirtyFlags = -1;

public OnboardingShopBindingImpl(DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
}

// Views are mapped once and handed over, so the same array feeds super() and the fields.
private OnboardingShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slots map to fields as follows: 1 is the close button, 3 monthlySub, 4 yearlySub, 5 lifetime and
// 10 the carousel. Slots 11 to 13 are the monthly, yearly and lifetime progress bars. Slots 6 to 9
// go to parameters the base class does not keep.
super(bindingComponent, root, 3,
(RecyclerView) bindings[10],
(ImageButton) bindings[1],
(TitleItemBinding) bindings[5],
(ProgressBar) bindings[13],
(TitleItemBinding) bindings[3],
(ProgressBar) bindings[11],
(TextView) bindings[9],
(TextView) bindings[8],
(ImageView) bindings[6],
(Guideline) bindings[7],
(TitleItemBinding) bindings[4],
(ProgressBar) bindings[12]);
this.closeButton.setTag(null);
this.mboundView0 = (ConstraintLayout) bindings[0];
this.mboundView0.setTag(null);
this.mboundView4 = (ConstraintLayout) bindings[2];
this.mboundView4.setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
// The ids select the onItemClick case: 1 close, 2 monthly, 3 yearly, 4 lifetime.
mCallback5 = new ItemClickListener(this, 3);
mCallback2 = new ItemClickListener(this, 1);
mCallback3 = new ItemClickListener(this, 2);
mCallback4 = new ItemClickListener(this, 4);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
dirtyFlags = 0x20L;
}
// The child rows are invalidated too, so they rebind their own variables on the next pass.
this.monthlySub.invalidateAll();
this.yearlySub.invalidateAll();
this.lifetime.invalidateAll();
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
// Pending work in any child row counts as pending for the whole screen.
if (monthlySub.hasPendingBindings()) {
return true;
}
if (yearlySub.hasPendingBindings()) {
return true;
}
if (lifetime.hasPendingBindings()) {
return true;
}
return false;
}

@Override
public void setFragment(OnboardingShopFragment Fragment) {
this.mFragment = Fragment;
synchronized(this) {
// Bit 0x8 leads to no work in executeBindings; onItemClick reads mFragment when a click arrives.
dirtyFlags |= 0x8L;
}
notifyPropertyChanged(5);
super.requestRebind();
}
@Override
public void setViewModel(BillingViewModel ViewModel) {
this.mViewModel = ViewModel;
synchronized(this) {
dirtyFlags |= 0x10L;
}
notifyPropertyChanged(13);
super.requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable) {
// Id 5 sets the fragment and id 13 the view model; any other id returns false.
if (variableId == 5) {
setFragment((OnboardingShopFragment) variable);
} else if (variableId == 13) {
setViewModel((BillingViewModel) variable);
} else {
return false;
}
return true;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
dirtyFlags = this.dirtyFlags;
this.dirtyFlags = 0;
}
// Listeners and row strings are set only on a full invalidation. Setting only the fragment or the
// view model skips this block.
if ((dirtyFlags & 0x20L) != 0) {
this.closeButton.setOnClickListener(mCallback2);
this.lifetime.setSubtitle(getRoot().getResources().getString(R.string.lifeTime));
this.lifetime.setTitle(getRoot().getResources().getString(R.string.lifetimeBillingInterval));
this.lifetime.setClickHandler(mCallback4);
this.monthlySub.setSubtitle(getRoot().getResources().getString(R.string.monthly));
this.monthlySub.setTitle(getRoot().getResources().getString(R.string.monthBillingInterval));
this.monthlySub.setClickHandler(mCallback3);
this.yearlySub.setSubtitle(getRoot().getResources().getString(R.string.yearly));
this.yearlySub.setTitle(getRoot().getResources().getString(R.string.yearBillingInterval));
this.yearlySub.setClickHandler(mCallback5);
}
// The child rows are executed on every pass, whatever the flags, so their pending bindings run
// together with this one.
executeBindingsOn(monthlySub);
executeBindingsOn(yearlySub);
executeBindingsOn(lifetime);
}

@Override
public final void onItemClick(int cmd, android.view.View interfaceView) {
// Both variables are read into locals once, so a single click sees one fragment and one view
// model.
OnboardingShopFragment fragment = mFragment;
BillingViewModel viewModel = mViewModel;

switch(cmd) {
case 1: {
if (fragment != null) {
NavController returnNavController = fragment.appFullscreenNavController;
// With a full-screen NavController the screen pops back. Otherwise the main controller navigates
// to social_network_graph, and with neither controller the click does nothing.
if (returnNavController != null) {
returnNavController.popBackStack();
} else {
NavController mainNavController = fragment.navHostController;
if (mainNavController != null) {
mainNavController.navigate(R.id.social_network_graph, null);
}
}
}
break;
}
case 2: {
if (viewModel != null) {
// Chosen per build from BuildConfig; true takes the fake path below.
Boolean fakeShop = BuildConfig.FAKE_SHOP;
if (fakeShop) {
// Reports a successful purchase without going through billing.
AppData appData = viewModel.appData;
appData.purchasedSku = "monthly_sub";
appData.purchaseInProgress = false;
appData.purchaseResult.setValue(new Resource<>(Status.SUCCESS, Boolean.TRUE, null));
} else {
// Builds a request for this sku and hands it to billingFlowEvents. A null view model ignores the
// click.
viewModel.billingFlowEvents.setValue(viewModel.createBillingFlowParams("monthly_sub"));
}
}
break;
}
case 3: {
if (viewModel != null) {
Boolean fakeShop = BuildConfig.FAKE_SHOP;
if (fakeShop) {
// Reports a successful purchase without going through billing.
AppData appData = viewModel.appData;
appData.purchasedSku = "annual_sub";
appData.purchaseInProgress = false;
appData.purchaseResult.setValue(new Resource<>(Status.SUCCESS, Boolean.TRUE, null));
} else {
// Same path as the monthly case, but with the annual_sub sku.
viewModel.billingFlowEvents.setValue(viewModel.createBillingFlowParams("annual_sub"));
}
}
break;
}
case 4: {
if (viewModel != null) {
Boolean fakeShop = BuildConfig.FAKE_SHOP;
if (fakeShop) {
// Reports a successful purchase without going through billing.
AppData appData = viewModel.appData;
appData.purchasedSku = "unlock_all";
appData.purchaseInProgress = false;
appData.purchaseResult.setValue(new Resource<>(Status.SUCCESS, Boolean.TRUE, null));
} else {
viewModel.billingFlowEvents.setValue(viewModel.createBillingFlowParams("unlock_all"));
}
}
break;
}
}
}

static {
    // Sized to the fourteen binding slots. setIncludes places the three item_subscription rows
    // inside slot 2 and assigns them slots 3, 4 and 5.
    includedLayouts = new ViewDataBinding.IncludedLayouts(14);
    includedLayouts.setIncludes(2,
            new String[]{"item_subscription", "item_subscription", "item_subscription"}, new int[]{3, 4, 5},
            new int[]{R.layout.item_subscription, R.layout.item_subscription, R.layout.item_subscription});
    // These views are found by id rather than by tag, in slots 6 to 13.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.topImage, 6);
    viewIdMap.put(R.id.topImageBottom, 7);
    viewIdMap.put(R.id.title, 8);
    viewIdMap.put(R.id.subtitle, 9);
    viewIdMap.put(R.id.carouselRV, 10);
    viewIdMap.put(R.id.monthlySubProgress, 11);
    viewIdMap.put(R.id.yearlySubProgress, 12);
    viewIdMap.put(R.id.lifetimeProgress, 13);
    }

}
