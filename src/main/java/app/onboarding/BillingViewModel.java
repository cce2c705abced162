/*
 * Exposes billing data to the UI and builds the parameters for a purchase flow. The billing helper
 * and app data are fetched from the app component when the model is created, and the SKU details
 * and paid status are read from them. createBillingFlowParams looks a SKU up in the current
 * details map and adds the signed-in user's id when there is one.
 */
package app.onboarding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.resources.App2;
import app.resources.ObservableValue;
import app.resources.Resource;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import java.util.Map;

public final class BillingViewModel extends ViewModel {
    public final BillingHelper billingHelper = App2.getAppComponent().billingHelper();
    public final AppData appData = App2.getAppComponent().appData();
    /**
     * The same live data object the helper holds, so any value set on it there is the value read
     * here.
     */
    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsMap = this.billingHelper.skuDetailsLiveData;
    /**
     * Paid status as a boolean wrapped in a resource, read from app data's paidStatus.
     */
    public final LiveData<Resource<Boolean>> purchaseStatus = App2.getAppComponent().appData().paidStatus;
    /**
     * An observable holder for flow parameters; no method of this class writes to it.
     */
    public final ObservableValue<BillingFlowParams> billingFlowEvents = new ObservableValue<>();

    /**
     * Returns null when the details map is not loaded yet or has no entry for sku, for example a
     * SKU asked for before the details query filled the map. Otherwise it builds parameters from
     * those details.
     */
    public final BillingFlowParams createBillingFlowParams(String sku) {
        SkuDetails skuDetails;
        Map<String, SkuDetails> map = this.skuDetailsMap.getValue();
        if (map != null) {
            skuDetails = map.get(sku);
        } else {
            skuDetails = null;
        }
        if (skuDetails == null) {
            return null;
        }
        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
        newBuilder.setSkuDetails(skuDetails);
        // Both ids of the flow are set to the signed-in user's id.
        UserData userData = this.appData.currentUser;
        // With no current user, or a user whose id is null, the flow is built from the SKU details
        // alone.
        if (userData != null) {
            String userId = userData.userId;
            if (userId != null) {
                newBuilder.setObfuscatedAccountId(userId);
                newBuilder.setObfuscatedProfileId(userId);
            }
        }
        return newBuilder.build();
    }
}
