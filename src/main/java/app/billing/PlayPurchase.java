/*
 * Adapts a current Play Billing Purchase to PurchaseDetails, like HistoryPurchase does for history
 * records, so both kinds can sit in one list.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPurchase implements PurchaseDetails {
    public final Purchase purchase;

    @Override
    public String getSku() {
        String c = this.purchase.getSku();
        Intrinsics.checkNotNullExpressionValue(c, "purchase.sku");
        return c;
    }

    @Override
    public String getPurchaseToken() {
        // A null token throws here rather than reaching the caller.
        String b = this.purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(b, "purchase.purchaseToken");
        return b;
    }

    public PlayPurchase(Purchase jVar) {
        this.purchase = jVar;
    }
}
