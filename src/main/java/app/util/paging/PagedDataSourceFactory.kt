/*
 * Bridges to the Paging library: the inner DataSource.Factory builds each source through create
 * and posts it to sources, so the state LiveData follow the current source and refresh invalidates
 * it.
 */
package app.util.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.ui.base.Listing

/**
 * Makes a new PagedDataSource for each load of a list; createListing pages through them.
 */
abstract class PagedDataSourceFactory<T> {
    abstract fun create(): PagedDataSource<T>

    fun createListing(): Listing<T> {
        val sources = MutableLiveData<PagedDataSource<T>>()
        val dataSources = object : DataSource.Factory<Int, T>() {
            override fun create(): DataSource<Int, T> =
                this@PagedDataSourceFactory.create().also { sources.postValue(it) }
        }
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        // networkState follows later pages and refreshState the first, through each source's
        // networkState and initialLoad.
        return Listing(
            LivePagedListBuilder(dataSources, config).build(),
            Transformations.switchMap(sources) { it.networkState },
            Transformations.switchMap(sources) { it.initialLoad },
            object : Function0<Unit> {
                override fun invoke() {
                    // Invalidating makes the paged list ask for a new source, which create posts,
                    // moving both states to it; before any source is posted this does nothing.
                    sources.value?.invalidate()
                }
            }
        )
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
