/*
 * Binds catalog stamps to the paged grid built on BasePagedAdapter, one text view per stamp.
 */
package app.catalog

import androidx.recyclerview.widget.DiffUtil
import app.category.CollectionItem
import app.ui.base.BasePagedAdapter
import com.stampclub.R

/** Stamps in a grid, each with its name, emission and format; a tap goes to the listener. */
class StampGridAdapter(private val listener: (CollectionItem) -> Unit, val screenName: String) :
    BasePagedAdapter<CollectionItem>(DIFF, R.layout.item_stamp) {
    override fun bind(holder: Holder, item: CollectionItem) {
        // Null fields are dropped, so a stamp with no emission shows just its name and format on
        // two lines.
        holder.text.text = listOfNotNull(item.name, item.emission, item.format).joinToString("\n")
        holder.text.setOnClickListener { listener(item) }
    }

    companion object {
        /**
         * Items match by id; contents match by data-class equality, so any changed field rebinds
         * the item.
         */
        val DIFF = object : DiffUtil.ItemCallback<CollectionItem>() {
            override fun areItemsTheSame(oldItem: CollectionItem, newItem: CollectionItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: CollectionItem, newItem: CollectionItem) = oldItem == newItem
        }
    }
}
