/*
 * Binds the shop screen layout by looking up each view with findViewById when the binding is
 * built; the !! checks make a missing id fail at once with a NullPointerException. The four offer
 * rows are wrapped in their own row bindings. Setting viewModel rewires the four offer taps to
 * call buy with the matching sku. The data-binding callbacks are stubs, so nothing refreshes by
 * itself.
 */
package app.main.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.main.core.ui.fragments.shop.ShopViewModel
import app.resources.BillingSkus
import com.norvero.abstracta.R

/**
 * Binding of fragment_sn_shop: the app and single-app offers with their loading overlays, the
 * links to the other apps, and the owned-subscription notes. Setting the view model makes a tap
 * on an offer buy its product.
 */
class FragmentSnShopBinding(root: View) : ViewDataBinding(null, root, 0) {
    val appSubsTitle: TextView = root.findViewById(R.id.appSubsTitle)!!
    val appSubsProgress: ProgressBar = root.findViewById(R.id.appSubsProgress)!!
    val appSubsLoading: FrameLayout = root.findViewById(R.id.appSubsLoading)!!
    val appSubExists: TextView = root.findViewById(R.id.appSubExists)!!
    val singleSubs: LinearLayout = root.findViewById(R.id.singleSubs)!!
    val singleSubsProgress: ProgressBar = root.findViewById(R.id.singleSubsProgress)!!
    val singleSubsLoading: FrameLayout = root.findViewById(R.id.singleSubsLoading)!!
    val singleSubsDescrLine2: TextView = root.findViewById(R.id.singleSubsDescrLine2)!!
    val singleSubExists: TextView = root.findViewById(R.id.singleSubExists)!!
    val star: ImageView = root.findViewById(R.id.star)!!
    val shapicalX: TextView = root.findViewById(R.id.shapicalX)!!
    val movee: TextView = root.findViewById(R.id.movee)!!
    val filterly: TextView = root.findViewById(R.id.filterly)!!
    val glitchy: TextView = root.findViewById(R.id.glitchy)!!
    val texta: TextView = root.findViewById(R.id.texta)!!
    val abstracta: TextView = root.findViewById(R.id.abstracta)!!
    /**
     * The view with this id becomes the root of a row binding, which finds that offer's title,
     * description and price texts inside it by tag.
     */
    val monthly = ItemSnShopSubscriptionBinding(root.findViewById<View>(R.id.monthly)!!)
    val yearly = ItemSnShopSubscriptionBinding(root.findViewById<View>(R.id.yearly)!!)
    val singleMonthly = ItemSnShopSubscriptionBinding(root.findViewById<View>(R.id.singleMonthly)!!)
    val singleYearly = ItemSnShopSubscriptionBinding(root.findViewById<View>(R.id.singleYearly)!!)

    /**
     * The listeners capture value, so each tap calls buy on the model set at that moment. After a
     * null is set the listeners stay but do nothing, because value?.buy skips the call. monthly
     * and yearly buy the app subscriptions; singleMonthly and singleYearly buy the single-app
     * ones.
     */
    var viewModel: ShopViewModel? = null
        set(value) {
            field = value
            monthly.root.setOnClickListener { value?.buy(BillingSkus.monthlySub) }
            yearly.root.setOnClickListener { value?.buy(BillingSkus.annualSub) }
            singleMonthly.root.setOnClickListener { value?.buy(BillingSkus.singleMonthlySub) }
            singleYearly.root.setOnClickListener { value?.buy(BillingSkus.singleAnnualSub) }
        }

    /**
     * No observable fields or layout variables are tracked: each callback reports nothing handled,
     * and executeBindings has no work to do.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSnShopBinding =
            FragmentSnShopBinding(inflater.inflate(R.layout.fragment_sn_shop, null, false))
    }
}
