/*
 * Feeds the Paging library page by page: subclasses write only getPage, and load wraps it so each
 * call posts LOADING, then LOADED or an error, to the state it is given.
 */
package app.util.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.utilities.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Pages numbered from 1, each fetched by getPage. The first page is loaded before the list is
 * handed out, later ones in the scope; initialLoad and networkState tell how each went.
 */
abstract class PagedDataSource<T>(private val scope: CoroutineScope) : PageKeyedDataSource<Int, T>() {
    val initialLoad = MutableLiveData<NetworkState>()
    val networkState = MutableLiveData<NetworkState>()

    abstract suspend fun getPage(page: Int, pageSize: Int): List<T>

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        // runBlocking holds the paging thread until page 1 is in, so the list starts with it.
        val items = runBlocking { load(1, params.requestedLoadSize, initialLoad) }
        // No previous key, so loadBefore is never called; an empty page gives no next key, which
        // ends the list.
        callback.onResult(items, null, if (items.isEmpty()) null else 2)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        scope.launch {
            val items = load(params.key, params.requestedLoadSize, networkState)
            // Page 2 gives next key 3, and so on until a page comes back empty.
            callback.onResult(items, if (items.isEmpty()) null else params.key + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }

    private suspend fun load(page: Int, pageSize: Int, state: MutableLiveData<NetworkState>): List<T> {
        state.postValue(NetworkState.LOADING)
        return try {
            getPage(page, pageSize).also { state.postValue(NetworkState.LOADED) }
        } catch (exception: Exception) {
            state.postValue(NetworkState.error(exception.message))
            // A failed page comes back empty, so the list stops growing after it.
            emptyList()
        }
    }
}
