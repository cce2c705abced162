package app.billing;

import c.b.a.a.k;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * PurchaseDetails built from a purchase history record instead of a live purchase.
 */
public final class HistoryPurchase implements PurchaseDetails {
    public final k purchaseHistory;

    @Override
    public String getSku() {
        String a = this.purchaseHistory.a();
        Intrinsics.b(a, "purchaseHistoryRecord.sku");
        return a;
    }

    @Override
    public String getPurchaseToken() {
        JSONObject jSONObject = this.purchaseHistory.c;
        // Reads "token" first and falls back to "purchaseToken". If neither key exists, the result
        // is an empty string, not null.
        String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
        Intrinsics.b(optString, "purchaseHistoryRecord.purchaseToken");
        return optString;
    }

    public HistoryPurchase(k kVar) {
        this.purchaseHistory = kVar;
    }
}
