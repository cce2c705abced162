/*
 * Shows each credit string as one list row by inflating the credits item layout and setting the
 * string as that row's text; ListAdapter decides when each bind method runs.
 */
package app.credits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import app.ui.ListAdapter

import com.norvero.abstracta.R

class CreditsAdapter : ListAdapter<Any?, String, AppViewHolder>(null) {

    override fun createHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_credits, parent, false)
        return AppViewHolder(view)
    }

    /**
     * Left empty, so a value of the Any? type parameter changes nothing on screen.
     */
    override fun bindHolder(holder: AppViewHolder, item: Any?) {}

    override fun bindItem(holder: AppViewHolder, model: String) {
        // The cast needs item_credits to have a TextView as its root view; any other root throws
        // ClassCastException.
        val textView = holder.itemView as TextView
        textView.text = model
    }
}
