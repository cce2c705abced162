/*
 * Handles one purchase history query for a given SKU type and merges its records into a
 * BillingHelper that other queries share. A record whose SKU is already in seenSkus is skipped, so
 * across queries the first record for each SKU wins. A "subs" answer sets setupDone and any other
 * type sets detailsDone, and the merged purchaseItems list is posted to purchasesLiveData once
 * both flags are set.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    public final BillingHelper helper;
    public final String skuType;

    @Override
    public final void onPurchaseHistoryResponse(BillingResult gVar, List<PurchaseHistoryRecord> list) {
        if (gVar == null) {
            Intrinsics.checkNotNullParameter(gVar, "result");
            throw null;
        }
        // A null record list adds nothing but still counts as an answer below, so that query
        // cannot hold back publishing.
        if (list != null) {
            for (PurchaseHistoryRecord kVar : list) {
                if (!this.helper.seenSkus.contains(kVar.getSku())) {
                    this.helper.seenSkus.add(kVar.getSku());
                    this.helper.purchaseItems.add(new HistoryPurchase(kVar));
                }
            }
        }
        BillingHelper billingHelper = this.helper;
        if (Intrinsics.areEqual(this.skuType, "subs")) {
            billingHelper.setupDone = true;
        } else {
            billingHelper.detailsDone = true;
        }
        // Publish only after both the "subs" and the other history query have answered
        BillingHelper billingHelper2 = this.helper;
        if (billingHelper2.setupDone && billingHelper2.detailsDone) {
            billingHelper2.purchasesLiveData.setValue(billingHelper2.purchaseItems);
        }
    }

    public PurchaseHistoryListener(BillingHelper billingHelper, String str) {
        this.helper = billingHelper;
        this.skuType = str;
    }
}
