/*
 * Pages through the catalog's stamps with a fixed query, each later page fetched in the given
 * scope.
 */
package app.catalog

import app.category.CollectionItem
import app.client.catalog.CatalogService
import app.util.paging.PagedDataSource
import app.util.paging.PagedDataSourceFactory
import kotlinx.coroutines.CoroutineScope

/**
 * The catalog's stamps that match the query, paged 30 at a time.
 */
class StampsListingFactory(
    private val api: CatalogService,
    private val query: HashMap<String, Any>,
    private val scope: CoroutineScope
) : PagedDataSourceFactory<CollectionItem>() {
    override fun create(): PagedDataSource<CollectionItem> = object : PagedDataSource<CollectionItem>(scope) {
        // Pages always hold PAGE_SIZE stamps, the size the listing's config also asks for: page 3
        // sends $skip 60 and $limit 30.
        override suspend fun getPage(page: Int, pageSize: Int): List<CollectionItem> {
            // Copied so the page keys never touch the caller's map.
            val pageQuery = HashMap(query)
            pageQuery["\$limit"] = PAGE_SIZE
            pageQuery["\$skip"] = (page - 1) * PAGE_SIZE
            // An answer with no items counts as an empty page, which ends the list.
            return api.listStamps(pageQuery).items ?: ArrayList()
        }
    }
}
