package com.android.billingclient.api;

import org.json.JSONException;

/** Sets the Play Billing stand-in to paid through its test hook (tests only). */
public final class TestPurchases {
    private TestPurchases() {
    }

    /** Makes the stand-in report these purchases as owned (in a {@link Purchase.PurchaseState}). */
    public static void own(String sku, int purchaseState, boolean acknowledged) throws JSONException {
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku
                + "\",\"purchaseState\":" + purchaseState + ",\"acknowledged\":" + acknowledged + "}", "signature"));
    }

    public static void clear() {
        BillingClient.testPurchases.clear();
    }
}
