// Stand-in for Google Play Billing Library 3.x (com.android.billingclient:billing, package
// com.android.billingclient.api): only the members this app calls. See BillingClient for what it answers.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    private final JSONObject json;

    PurchaseHistoryRecord(String jsonPurchaseInfo) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(jsonPurchaseInfo);
        } catch (org.json.JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
