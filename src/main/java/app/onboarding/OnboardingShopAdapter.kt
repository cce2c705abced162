/*
 * Shows one image per list position, taking drawable resource ids from imageIds in order, so the
 * item count equals the array length and position 2 shows imageIds[2].
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.norvero.abstracta.R

class OnboardingShopAdapter(val imageIds: Array<Int>) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_shop, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val imageId = imageIds[position]
        // The cast needs item_onboarding_shop to have an ImageView as its root view, or binding
        // throws ClassCastException.
        val imageView = holder.itemView as ImageView
        imageView.setImageResource(imageId)
    }

    override fun getItemCount(): Int {
        return imageIds.size
    }
}
