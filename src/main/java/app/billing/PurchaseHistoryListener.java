package app.billing;

import c.b.a.a.g;
import c.b.a.a.k;
import c.b.a.a.l;

import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the answer to one history query. There is one listener per sku type, and all of them
 * share the helper's collected state.
 */
public final class PurchaseHistoryListener implements l {
    public final BillingHelper helper;
    public final String skuType;

    @Override
    public final void a(g gVar, List<k> list) {
        if (gVar == null) {
            Intrinsics.e("result");
            throw null;
        }
        // A null list adds nothing but still marks this query as answered.
        if (list != null) {
            for (k kVar : list) {
                // Records are deduplicated by sku across both queries, so the first record seen
                // for a sku wins.
                if (!this.helper.seenSkus.contains(kVar.a())) {
                    this.helper.seenSkus.add(kVar.a());
                    this.helper.purchaseItems.add(new HistoryPurchase(kVar));
                }
            }
        }
        BillingHelper billingHelper = this.helper;
        // "subs" sets setupDone, and any other sku type sets detailsDone.
        if (Intrinsics.areEqual(this.skuType, "subs")) {
            billingHelper.setupDone = true;
        } else {
            billingHelper.detailsDone = true;
        }
        // Publish only after both the "subs" and the other history query have answered
        BillingHelper billingHelper2 = this.helper;
        if (billingHelper2.setupDone && billingHelper2.detailsDone) {
            billingHelper2.purchasesLiveData.k(billingHelper2.purchaseItems);
        }
    }

    public PurchaseHistoryListener(BillingHelper billingHelper, String str) {
        this.helper = billingHelper;
        this.skuType = str;
    }
}
