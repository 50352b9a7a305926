/*
 * Lists themes with ListAdapter: submitted lists are diffed through DIFF, and each row's text view
 * forwards taps to the listener with its theme.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.Category
import com.stampclub.R

/** The themes, each with its name and emoji; a tap goes to the listener. */
class ThemesAdapter(private val listener: OnThemeClickListener) : ListAdapter<Category, ThemesAdapter.Holder>(DIFF) {
    interface OnThemeClickListener {
        fun onThemeClick(category: Category)
    }

    /**
     * The item layout's root must be a TextView, or the cast in onCreateViewHolder throws.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = getItem(position)
        /**
         * The shown text is whatever the theme's toString returns.
         */
        holder.text.text = category.toString()
        holder.text.setOnClickListener { listener.onThemeClick(category) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Category>() {
            // Same id means the same row; equality of the whole object decides whether it is
            // rebound.
            override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
        }
    }
}
