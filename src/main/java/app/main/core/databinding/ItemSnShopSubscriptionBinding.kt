/*
 * Finds an offer row's three text views by their binding tags and exposes title, description and
 * price as properties. Setting a property writes the value straight to its view.
 */
package app.main.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/** Binding of item_sn_shop_subscription: title, description and price texts of one offer. */
class ItemSnShopSubscriptionBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * findViewWithTag compares each view's tag with equals; the !! makes a row that lacks any of
     * the three tags fail when the binding is built.
     */
    private val titleView: TextView = root.findViewWithTag("binding_1")!!
    private val descriptionView: TextView = root.findViewWithTag("binding_2")!!
    private val priceView: TextView = root.findViewWithTag("binding_3")!!

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }
    var description: String? = null
        set(value) {
            field = value
            descriptionView.text = value
        }
    var price: String? = null
        set(value) {
            field = value
            priceView.text = value
        }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
