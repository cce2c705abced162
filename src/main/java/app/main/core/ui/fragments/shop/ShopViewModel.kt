package app.main.core.ui.fragments.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.billing.PurchaseDetails
import app.resources.App2
import app.resources.BillingSkus
import app.resources.ObservableValue
import app.resources.Resource
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.norvero.sixhandssocialnetwork.enums.Status

/**
 * Shop screen state: product details from Play, the subscription the purchases show, and the
 * purchase flow started for a tapped product.
 */
class ShopViewModel : ViewModel() {
    private val billingHelper = App2.getAppComponent().billingHelper()

    /** Product details by sku. */
    val prices: LiveData<Map<String, SkuDetails>> = billingHelper.skuDetailsLiveData

    /** Whether the alternative price set (monthlySubAlt/annualSubAlt) is shown: not in this build. */
    val pricesLiveData: LiveData<Boolean> = MutableLiveData(false)

    /** Flow parameters of the product tapped; the screen launches the billing flow with them. */
    val purchaseEvent = ObservableValue<BillingFlowParams>()

    /** A purchase of the tapped product has arrived from Play. */
    val purchaseRefresh: LiveData<Purchase> = billingHelper.purchaseUpdates

    /** The owned subscription, filled in when subscriptionExists answers true. */
    val ownedSubscription = OwnedSubscription()

    /** SUCCESS(true) when the purchases hold one of the shop's subscriptions. */
    val subscriptionExists: LiveData<Resource<Boolean>> =
        Transformations.map(billingHelper.purchasesLiveData) { purchases -> findSubscription(purchases) }

    /** The single-app offers are labelled as such (SUCCESS without data). */
    val singleSubState: LiveData<Resource<String>> = MutableLiveData(Resource(Status.SUCCESS, null, null))

    fun buy(sku: String) {
        val details = prices.value?.get(sku) ?: return
        purchaseEvent.value = BillingFlowParams.newBuilder().setSkuDetails(details).build()
    }

    private fun findSubscription(purchases: List<PurchaseDetails>): Resource<Boolean> {
        val single = listOf(BillingSkus.singleMonthlySub, BillingSkus.singleAnnualSub)
        val all = single + listOf(BillingSkus.monthlySub, BillingSkus.annualSub, BillingSkus.monthlySubAlt, BillingSkus.annualSubAlt)
        val owned = purchases.firstOrNull { it.sku in all } ?: return Resource(Status.SUCCESS, false, null)
        ownedSubscription.subscriptionSku = owned.sku
        ownedSubscription.hasSubscription = owned.sku in single
        return Resource(Status.SUCCESS, true, null)
    }

    /** hasSubscription: the owned subscription is a single-app one. */
    class OwnedSubscription {
        var hasSubscription = false
        var subscriptionSku = ""
    }
}
