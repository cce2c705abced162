package app.main.core.ui.fragments.shop

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.norvero.sixhandssocialnetwork.ui.fragments.shopBase.SnShopFragmentBase

/** A link in the shop's texts: tapping it asks before opening the link (Google Play page). */
class ShopLinkSpan(private val fragment: SnShopFragmentBase, private val span: URLSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.openGPLinkDialog(span.url)
    }
}
