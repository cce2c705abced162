/*
 * Tracks Play Billing state for one-time products and subscriptions. The constructor opens a
 * client connection whose listener object is handed this instance. Product-detail queries fill the
 * price and detail maps, while purchase updates and purchase history mark SKUs as owned in
 * purchased. A purchase is acknowledged or consumed only once details for its SKU are loaded,
 * because the product type picks the call. Queued pending actions run once both the subscription
 * and the one-time history responses have succeeded.
 */
package com.norvero.abstracta;

import android.app.Activity;

import app.binding.BillingListener;
import app.resources2.EditorState;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Billing implements EditorState, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
        ConsumeResponseListener {
    public static final String[] INAPP_SKUS = new String[] {
            "unlock_all", "unlock_all_sale"
    };
    public static final String[] SUBS_SKUS = new String[] {
            "monthly_sub", "annual_sub"
    };
    /**
     * Union of both SKU arrays; hasUnlockAllPurchase scans it, so owning any one of these four
     * counts as owning everything.
     */
    public static final Set<String> ALL_SKUS = new HashSet<String>() {{
        add("unlock_all_sale");
        add("unlock_all");
        add("annual_sub");
        add("monthly_sub");
    }};
    /**
     * SKU to ownership: queryProductDetails writes false for each queried SKU, and purchase
     * handling or history writes true.
     */
    public HashMap<String, Boolean> purchased = new HashMap<>();
    public HashMap<String, String> prices = new HashMap<>();
    /**
     * Price in micro-units as the billing library reports it, e.g. 1990000 for a price of 1.99.
     */
    public HashMap<String, Long> priceMicros = new HashMap<>();
    public HashMap<String, SkuDetails> productDetails = new HashMap<>();
    /**
     * Reflects only the latest product-detail or history response, not the connection state.
     */
    public boolean billingReady = false;
    public boolean subsQueried = false;
    public boolean inappQueried = false;
    public Activity activity;
    /**
     * Actions waiting for both history queries to succeed; drained by runPendingActions.
     */
    public Set<PendingAction> pendingActions = new HashSet<>();
    public BillingClient client;

    /**
     * The null check runs before any client is built, so a null activity fails fast without
     * opening a connection.
     */
    public Billing(final Activity activity) {
        this.activity = activity;
        if(this.activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Registering this object as the listener routes every purchase update into
        // onPurchasesUpdated.
        client = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        client.startConnection(new BillingListener(this));
    }

    /**
     * Resets each listed SKU to not owned before the asynchronous query; details arrive later in
     * onProductDetails.
     */
    public static void queryProductDetails(Billing billing, final String productType,
                                           List<String> skuList) {
        for(String sku : skuList) {
            billing.purchased.put(sku, false);
        }

        final ArrayList<String> skuListFinal = new ArrayList<>(skuList);
        SkuDetailsParams p = SkuDetailsParams.newBuilder().setType(productType).setSkusList(skuListFinal).build();
        billing.client.querySkuDetailsAsync(p, (billingResult, productDetailsList) -> billing.onProductDetails(billingResult, productDetailsList));
    }

    /**
     * Each purchase is passed to acknowledgePurchase first, then marked owned only if its state is
     * PURCHASED, so pending purchases stay false. Afterwards, owning any SKU in ALL_SKUS also
     * marks unlock_all, e.g. a monthly_sub purchase sets unlock_all to true.
     */
    public static void handlePurchases(Billing billing, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            billing.acknowledgePurchase(purchase);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                billing.purchased.put(purchase.getSku(), true);
            }
        }
        if(billing.hasUnlockAllPurchase()) {
            billing.purchased.put("unlock_all", true);
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // only purchased and not yet acknowledged items
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || purchase.isAcknowledged()) {
            return;
        }

        // Without loaded details the product type is unknown, so the purchase is left alone until
        // a later call.
        if(!productDetails.containsKey(purchase.getSku())) return;

        // Subscriptions are acknowledged and stay owned; every other type is consumed, which also
        // acknowledges it.
        if(productDetails.get(purchase.getSku()).getType().equals("subs")) {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
            client.acknowledgePurchase(acknowledgePurchaseParams, this);
        } else {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            client.consumeAsync(params, this);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Response code 0 is the billing library's OK; failed, null or empty updates change
        // nothing.
        if(billingResult.getResponseCode() == 0
                && purchases != null
                && !purchases.isEmpty()) {
            handlePurchases(this, purchases);
        }
    }

    /**
     * Returns on the first SKU found true, checking all four SKUs in hash-set order.
     */
    public boolean hasUnlockAllPurchase() {
        for(String sku : ALL_SKUS) {
            if(purchased.get(sku)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {

    }

    public void onProductDetails(BillingResult billingResult, List<SkuDetails> productDetailsList) {
        // On a non-OK response the maps keep whatever earlier queries stored.
        billingReady = (billingResult.getResponseCode() == 0);
        if(billingReady) {
            for(SkuDetails product : productDetailsList) {
                prices.put(product.getSku(), product.getPrice());
                productDetails.put(product.getSku(), product);
                priceMicros.put(product.getSku(), product.getPriceAmountMicros());
            }
        }
    }

    /**
     * Marks every SKU in the history as owned and sets the flag for this product type, where any
     * type other than subs counts as in-app. Pending actions run only when both flags are set, so
     * whichever response arrives second triggers them. A failed response sets no flag and runs
     * nothing.
     */
    public void onPurchaseHistory(String productType, BillingResult billingResult,
                                  List<PurchaseHistoryRecord> purchasesList) {
        billingReady = (billingResult.getResponseCode() == 0);
        if(billingReady && purchasesList != null) {
            for(PurchaseHistoryRecord purchase : purchasesList) {
                purchased.put(purchase.getSku(), true);
            }
            if(hasUnlockAllPurchase()) {
                purchased.put("unlock_all", true);
            }
            if(productType == "subs") {
                subsQueried = true;
            }else{
                inappQueried = true;
            }
            if(subsQueried && inappQueried) {
                runPendingActions();
            }
        }
    }

    public final void runPendingActions() {
        for(PendingAction pend : pendingActions) {
            pend.run(this);
        }
        // Cleared after the loop so each queued action runs once per drain.
        pendingActions.clear();
    }

    public interface PendingAction {
        void run(Billing billing);
    }
}
