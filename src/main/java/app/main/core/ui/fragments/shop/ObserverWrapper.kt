package app.main.core.ui.fragments.shop

import androidx.lifecycle.Observer
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase

/** Shows the price set that the shop's price flag selects. */
class ObserverWrapper(private val fragment: SnShopFragmentBase) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.updatePrices(value)
    }
}
