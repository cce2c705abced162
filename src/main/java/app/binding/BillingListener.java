/*
 * Reacts to the billing client's connection state for the Billing object it wraps. When setup
 * succeeds, it starts product-detail queries for both the in-app and the subscription lists. It
 * then checks owned purchases of each type: a non-empty list goes to Billing.handlePurchases at
 * once, and an empty one falls back to an asynchronous purchase-history query. A disconnect only
 * clears billingReady.
 */
package app.binding;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.norvero.abstracta.Billing;

import java.util.ArrayList;
import java.util.Arrays;

public class BillingListener implements BillingClientStateListener {

    public final Billing billing;


    public BillingListener(Billing billing) {
        this.billing = billing;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the library's OK code; any other result leaves billingReady false and
        // skips every query below.
        billing.billingReady = billingResult.getResponseCode() == 0;
        if (billing.billingReady) {
            Billing.queryProductDetails(billing, "inapp", new ArrayList<>(Arrays.asList(Billing.INAPP_SKUS)));
            Billing.queryProductDetails(billing, "subs", new ArrayList<>(Arrays.asList(Billing.SUBS_SKUS)));

            // Посылаем запросы и ждем ответа в коллбэках
            Purchase.PurchasesResult inappPurchaseResult = billing.client.queryPurchases("inapp");
            Purchase.PurchasesResult subsPurchaseResult = billing.client.queryPurchases("subs");
            if (inappPurchaseResult.getPurchasesList().isEmpty()) {
                billing.client.queryPurchaseHistoryAsync("inapp", (result, list) -> {
                    billing.onPurchaseHistory("inapp", result, list);
                });
            } else {
                Billing.handlePurchases(billing, inappPurchaseResult.getPurchasesList());
                // The queried flag is set only on this synchronous path; the history path reports
                // through onPurchaseHistory instead.
                billing.inappQueried = true;
            }
            if (subsPurchaseResult.getPurchasesList().isEmpty()) {
                billing.client.queryPurchaseHistoryAsync("subs", (result, list) -> {
                    billing.onPurchaseHistory("subs", result, list);
                });
            } else {
                Billing.handlePurchases(billing, subsPurchaseResult.getPurchasesList());
                billing.subsQueried = true;
            }

            // Pending actions run here only if both types were resolved synchronously.
            if (billing.subsQueried && billing.inappQueried) {
                billing.runPendingActions();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        billing.billingReady = false;
    }
}
