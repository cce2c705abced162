/*
 * Builds the subscription shop screen from ShopViewModel data, shows localized prices, and reacts
 * to purchase and owned-subscription state. onCreateView creates vm and binding and registers most
 * observers, and onActivityCreated adds the singleSubState observer, which relies on vm already
 * being set. The first prices emission hides the loading views, fills the price cards, and then
 * attaches an ObserverWrapper to pricesLiveData. Subclasses supply the abstract hooks:
 * onPurchaseRefresh runs on each purchaseRefresh emission, and onStopHook runs after super.onStop.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.shopBase

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.resources.App2
import app.resources.BillingSkus
import com.norvero.abstracta.R
import app.main.core.databinding.FragmentSnShopBinding
import app.ui.base.BaseImageActivity
import app.main.core.ui.fragments.shop.ObserverWrapper
import app.main.core.ui.fragments.shop.ShopLinkSpan
import app.main.core.ui.fragments.shop.ShopViewModel
import app.ui.util.ViewUtils.Helpers

import com.norvero.sixhandssocialnetwork.enums.Status

abstract class SnShopFragmentBase: Fragment() {
    /**
     * Both lateinit fields are assigned in onCreateView, so any member that reads them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vm: ShopViewModel
    lateinit var binding: FragmentSnShopBinding
    /**
     * Obtained from the app component when the fragment is constructed, not per view.
     */
    val billingHelper = App2.getAppComponent().billingHelper()

    abstract fun onSetupContent()
    abstract fun onPurchaseRefresh()
    abstract fun onStopHook()

    override fun onStop() {
        super.onStop()
        onStopHook()
    }

    /**
     * Parses the HTML string resource and swaps every URLSpan for a ShopLinkSpan with the same
     * range and flags, so link taps are routed through this fragment.
     */
    fun setLinkedText(view: TextView, stringRes: Int) {
        val resolvedText = Helpers.fromHtml(resources.getString(stringRes))
        val sequence = SpannableStringBuilder(resolvedText)
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        val urls = sequence.getSpans(0, resolvedText.length, URLSpan::class.java)
        for (span in urls) {
            val start = sequence.getSpanStart(span)
            val end = sequence.getSpanEnd(span)
            val flags = sequence.getSpanFlags(span)
            val clickable = ShopLinkSpan(this, span)
            sequence.setSpan(clickable, start, end, flags)
            sequence.removeSpan(span)
        }
        view.text = sequence
        // Without LinkMovementMethod the spans would be drawn but never receive clicks.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSnShopBinding.inflate(inflater)

        // The "#APP" placeholder in the title is replaced with the app name.
        binding.appSubsTitle.text = getString(R.string.appSubscription).replace("#APP", getString(R.string.app_name))

        Helpers.tintIndeterminateProgress(binding.appSubsProgress, -1)
        Helpers.tintIndeterminateProgress(binding.singleSubsProgress, -1)

        setLinkedText(binding.shapicalX, R.string.shapicalXLink)
        setLinkedText(binding.movee, R.string.moveeLink)
        setLinkedText(binding.filterly, R.string.filterlyLink)
        setLinkedText(binding.glitchy, R.string.glitchyLink)
        setLinkedText(binding.texta, R.string.textaLink)
        setLinkedText(binding.abstracta, R.string.abstractaLink)
        // This line keeps its URLSpans, so its links use default handling rather than
        // ShopLinkSpan.
        binding.singleSubsDescrLine2.text = Helpers.fromHtml(getString(R.string.singleSubscriptionLine2))
        binding.singleSubsDescrLine2.movementMethod = LinkMovementMethod.getInstance()

        // Scoped to this fragment, so the same ViewModel survives configuration changes.
        vm = ViewModelProvider(this).get(ShopViewModel::class.java)
        binding.viewModel = vm
        // The lifecycle owner lets binding expressions on viewModel observe LiveData.
        binding.setLifecycleOwner(this)

        // Loading views stay visible until the first prices emission.
        binding.appSubsLoading.visibility = View.VISIBLE
        binding.singleSubsLoading.visibility = View.VISIBLE

        // prices is keyed by SKU, and a SKU with no entry leaves its card untouched.
        vm.prices.observe(viewLifecycleOwner, Observer { prices ->
            binding.appSubsLoading.visibility = View.GONE
            binding.singleSubsLoading.visibility = View.GONE

            val perMonth = resources.getString(R.string.perMonth)
            val monthlyPrice = prices[BillingSkus.monthlySub]
            if (monthlyPrice != null) {
                binding.monthly.price = monthlyPrice.price
                binding.monthly.description = perMonth.replace("#VALUE", monthlyPrice.price)
            }
            // Worked example: 23,990,000 micros / 12 / 1,000,000 is about 1.999, which is passed
            // to roundToDecimals with 2 decimals and then followed by a space and the currency
            // symbol.
            val yearlyPrice = prices[BillingSkus.annualSub]
            if (yearlyPrice != null) {
                binding.yearly.price = yearlyPrice.price
                // Monthly equivalent of the annual price
                binding.yearly.description = perMonth.replace(
                        "#VALUE",
                        Helpers.roundToDecimals(yearlyPrice.priceAmountMicros / 12f / 1000000f, 2).toString() + " "
                                + Helpers.printCurrencySymbol(yearlyPrice.priceCurrencyCode)
                )
            }

            // The single-app cards use the same formatting as the app cards, but with the single
            // SKUs.
            val monthlySinglePrice = prices[BillingSkus.singleMonthlySub]
            if (monthlySinglePrice != null) {
                binding.singleMonthly.price = monthlySinglePrice.price
                binding.singleMonthly.description = perMonth.replace("#VALUE", monthlySinglePrice.price)
            }
            val yearlySinglePrice = prices[BillingSkus.singleAnnualSub]
            if (yearlySinglePrice != null) {
                binding.singleYearly.price = yearlySinglePrice.price
                binding.singleYearly.description = perMonth.replace(
                        "#VALUE",
                        Helpers.roundToDecimals(yearlySinglePrice.priceAmountMicros / 12f / 1000000f, 2).toString() + " "
                                + Helpers.printCurrencySymbol(yearlySinglePrice.priceCurrencyCode)
                )
            }

            // Removing this view's observers first means later prices emissions replace the
            // ObserverWrapper instead of stacking duplicates.
            vm.pricesLiveData.removeObservers(viewLifecycleOwner)
            vm.pricesLiveData.observe(viewLifecycleOwner, ObserverWrapper(this))
        })

        // The billing flow starts only while the fragment is attached to an activity and the event
        // is non-null.
        vm.purchaseEvent.observe(viewLifecycleOwner, Observer {
            val activity = this.activity
            if (activity != null && it != null) {
                billingHelper.launchBillingFlow(activity, it)
            }
        })
        vm.purchaseRefresh.observe(viewLifecycleOwner, Observer {
            onPurchaseRefresh()
        })
        vm.subscriptionExists.observe(viewLifecycleOwner, Observer {
            // On SUCCESS, data must be a non-null Boolean or this line throws; any other status,
            // or false, changes nothing.
            if (it.status == Status.SUCCESS && (it.data!! as Boolean)) {
                // An owned subscription hides the single-subscription section and shows its own
                // message; otherwise the app message is shown and the single section stays
                // visible.
                if (vm.ownedSubscription.hasSubscription) {
                    binding.singleSubExists.text = getString(R.string.singleSubscriptionExists)
                            .replace("#SUB_NAME", getSubscriptionName(vm.ownedSubscription.subscriptionSku))
                    binding.singleSubExists.visibility = View.VISIBLE
                    binding.appSubExists.visibility = View.GONE
                    binding.singleSubs.visibility = View.GONE
                } else {
                    binding.appSubExists.text = getString(R.string.appSubscriptionExists)
                            .replace("#SUB_NAME", getSubscriptionName(vm.ownedSubscription.subscriptionSku))
                    binding.singleSubExists.visibility = View.GONE
                    binding.appSubExists.visibility = View.VISIBLE
                    binding.singleSubs.visibility = View.VISIBLE
                }
            }
        })

        return binding.root
    }

    /**
     * Runs after onCreateView, so vm is initialized here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vm.singleSubState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // SUCCESS with non-null data selects the plain labels. SUCCESS with null data,
                // ERROR or LOADING selects the single labels, because the let block yields Unit
                // and the elvis branch fires only for null data.
                Status.SUCCESS -> it.data?.let {
                    updateSingleSubLabels(false)
                } ?: updateSingleSubLabels(true)
                Status.ERROR, Status.LOADING -> updateSingleSubLabels(true)
            }
        })
    }

    /**
     * true selects the single* titles and shows the star; false uses the plain titles and makes
     * the star INVISIBLE, which keeps its layout space.
     */
    protected fun updateSingleSubLabels(newVersion: Boolean) {
        binding.run {
            singleMonthly.title = getString(if (newVersion) R.string.singleMonthly else R.string.monthly)
            singleYearly.title = getString(if (newVersion) R.string.singleYearly else R.string.yearly)
            star.visibility = if (newVersion) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Does nothing until prices has a value, and chooses the Alt SKUs when newVersion is true;
     * only the app-wide cards are updated.
     */
    fun updatePrices(newVersion: Boolean) {
        vm.prices.value?.let { prices ->
            val perMonth = resources.getString(R.string.perMonth)
            val monthlyPrice = prices[if (newVersion) BillingSkus.monthlySubAlt else BillingSkus.monthlySub]
            if (monthlyPrice != null) {
                binding.monthly.price = monthlyPrice.price
                binding.monthly.description = perMonth.replace("#VALUE", monthlyPrice.price)
            }
            val yearlyPrice = prices[if (newVersion) BillingSkus.annualSubAlt else BillingSkus.annualSub]
            if (yearlyPrice != null) {
                binding.yearly.price = yearlyPrice.price
                binding.yearly.description = perMonth.replace(
                        "#VALUE",
                        Helpers.roundToDecimals(yearlyPrice.priceAmountMicros / 12f / 1000000f, 2).toString() + " "
                                + Helpers.printCurrencySymbol(yearlyPrice.priceCurrencyCode)
                )
            }
        }
    }

    /**
     * Any SKU other than the four listed, including the Alt SKUs, is named lifeTime.
     */
    protected fun getSubscriptionName(skuId: String): String {
        return when (skuId) {
            BillingSkus.monthlySub, BillingSkus.singleMonthlySub -> R.string.monthly
            BillingSkus.annualSub, BillingSkus.singleAnnualSub -> R.string.yearly
            else -> R.string.lifeTime
        }.let { getString(it) }
    }

    fun openGPLinkDialog(link: String) {
        val message = getString(R.string.goToGPQuestion)
        val okText = getString(R.string.yesAnswer)
        val cancelText = getString(R.string.noAnswer)
        // requireActivity throws when the fragment is detached, and the cast throws if the host is
        // not a BaseImageActivity.
        val activity = requireActivity() as BaseImageActivity
        // Yes opens the link with ACTION_VIEW, and No only dismisses the dialog.
        AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(okText) { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                .setNegativeButton(cancelText) { _, _ -> }
                .show()
    }
}
