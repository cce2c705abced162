package app.onboarding;

import app.resources.ComponentHolder;
import app.resources.ObservableValue;
import app.resources.Resource;
import app.resources.di.AppComponent;

import c.b.a.a.f;
import c.b.a.a.n;

import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import java.util.Map;

import r.q.m;
import r.q.o;
import r.q.w_2;

/**
 * The fields read the app component while the model is built, so the component must exist before
 * construction.
 */
public final class BillingViewModel extends w_2 {
    public final BillingHelper billingHelper = ((AppComponent) ComponentHolder.getComponent()).getBillingHelper();
    public final AppData appData = ((AppComponent) ComponentHolder.getComponent()).getAppData();
    public final o<Map<String, n>> skuDetailsMap = this.billingHelper.skuDetailsLiveData;
    public final m<Resource<Boolean>> purchaseStatus = ((AppComponent) ComponentHolder.getComponent()).getAppData().paidStatus;
    public final ObservableValue<f> billingFlowEvents = new ObservableValue<>();

    /**
     * Returns null when the details map has not been loaded yet or has no entry for the sku.
     */
    public final f createBillingFlowParams(String sku) {
        c.b.a.a.n skuDetails;
        Map map = this.skuDetailsMap.d();
        if (map != null) {
            skuDetails = (c.b.a.a.n) map.get(sku);
        } else {
            skuDetails = null;
        }
        if (skuDetails == null) {
            return null;
        }
        f.a newBuilder = f.a();
        newBuilder.b(skuDetails);
        // Both ids of the flow are set to the signed-in user's id.
        UserData userData = this.appData.currentUser;
        // With no signed-in user, or a null user id, both builder fields stay at their defaults.
        if (userData != null) {
            String userId = userData.userId;
            if (userId != null) {
                newBuilder.a = userId;
                newBuilder.b = userId;
            }
        }
        return newBuilder.a();
    }
}
