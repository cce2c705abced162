package app.billing;

import c.b.a.a.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes a purchase through PurchaseDetails. The sku and token are read from it on every call,
 * not cached.
 */
public final class PlayPurchase implements PurchaseDetails {
    public final j purchase;

    @Override
    public String getSku() {
        String c = this.purchase.c();
        Intrinsics.b(c, "purchase.sku");
        return c;
    }

    @Override
    public String getPurchaseToken() {
        String b = this.purchase.b();
        Intrinsics.b(b, "purchase.purchaseToken");
        return b;
    }

    public PlayPurchase(j jVar) {
        this.purchase = jVar;
    }
}
