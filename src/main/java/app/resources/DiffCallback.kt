package app.resources

import androidx.recyclerview.widget.DiffUtil
import com.norvero.sixhandssocialnetwork.models.Content

/** Diff of two feed content lists: the same item is the same content id; null entries are ad slots. */
class DiffCallback(val oldList: List<Content?>, val newList: List<Content?>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition]?.id == newList[newItemPosition]?.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
