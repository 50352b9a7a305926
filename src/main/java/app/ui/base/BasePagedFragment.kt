/*
 * Base of paged screens: onViewCreated sets up a two-column grid with the subclass's adapter, then
 * calls observeData, where the subclass subscribes to its listing and reports back through
 * submitPagedList and the two state methods.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.utilities.NetworkState
import com.stampclub.R

/**
 * A swipe-to-refresh grid of paged items, with the state of their loads and a text for when there
 * are none.
 */
abstract class BasePagedFragment : BaseFragment() {
    abstract fun getListAdapter(): BasePagedAdapter<*>

    abstract fun getScreenName(): String

    abstract fun observeData()

    /**
     * Must find the layout's recycler_view, swipe_refresh_layout, network_state and empty views,
     * as the casts and !! below throw when one is missing.
     */
    abstract fun getCachedView(id: Int): View?

    override fun getLayoutId() = R.layout.fragment_paged_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = getCachedView(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = getListAdapter()
        observeData()
    }

    /**
     * Spins the refresh indicator only while the first page loads, then shows the same state as
     * later pages do.
     */
    fun onRefreshStateChanged(state: NetworkState) {
        (getCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = state == NetworkState.LOADING
        onNetworkStateChanged(state)
    }

    fun onNetworkStateChanged(state: NetworkState) {
        val text = getCachedView(R.id.network_state) as TextView
        text.visibility = if (state == NetworkState.LOADED) View.GONE else View.VISIBLE
        // Hidden once loaded; while loading it shows the loading text, on failure the error
        // message, which may be null.
        text.text = if (state == NetworkState.LOADING) getString(R.string.loading) else state.message
    }

    fun setEmptyState(title: String, subtitle: String) {
        (getCachedView(R.id.empty_title) as TextView).text = title
        (getCachedView(R.id.empty_subtitle) as TextView).text = subtitle
    }

    fun submitPagedList(list: PagedList<*>) {
        @Suppress("UNCHECKED_CAST")
        (getListAdapter() as BasePagedAdapter<Any>).submitList(list as PagedList<Any>)
        // The empty view shows when the submitted list has no items.
        getCachedView(R.id.empty_state)!!.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
