package app.ui.base

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.utilities.NetworkState

/**
 * A paged list with the state of its loads and the call that loads it again from the start.
 */
class Listing<T>(
    @JvmField val pagedList: LiveData<PagedList<T>>,
    @JvmField val networkState: LiveData<NetworkState>,
    @JvmField val refreshState: LiveData<NetworkState>,
    @JvmField val refresh: Function0<Unit>
)
