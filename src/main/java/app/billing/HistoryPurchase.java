/*
 * Adapts a Play Billing purchase history record to PurchaseDetails, passing its SKU and purchase
 * token through and failing fast with a NullPointerException if either comes back null.
 */
package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPurchase implements PurchaseDetails {
    public final PurchaseHistoryRecord purchaseHistory;

    @Override
    public String getSku() {
        // The check throws with the given message when the record has no SKU, so callers never
        // receive null.
        String a = this.purchaseHistory.getSku();
        Intrinsics.checkNotNullExpressionValue(a, "purchaseHistoryRecord.sku");
        return a;
    }

    @Override
    public String getPurchaseToken() {
        String optString = this.purchaseHistory.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(optString, "purchaseHistoryRecord.purchaseToken");
        return optString;
    }

    public HistoryPurchase(PurchaseHistoryRecord kVar) {
        this.purchaseHistory = kVar;
    }
}
