/*
 * Base of paged adapters: onCreateViewHolder inflates itemLayout as a TextView and
 * onBindViewHolder hands each loaded item to the subclass's bind.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Pages of items, each shown as one line of text in the item layout. */
abstract class BasePagedAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>, private val itemLayout: Int) :
    PagedListAdapter<T, BasePagedAdapter.Holder>(diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    abstract fun bind(holder: Holder, item: T)

    /**
     * The item layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A position whose item is null is left unbound.
         */
        getItem(position)?.let { bind(holder, it) }
    }
}
