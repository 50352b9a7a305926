/*
 * Loads pages of unowned user stamps for the paging base class and passes on only each item's
 * stamp.
 */
package app.collection

import app.category.CollectionItem as Stamp
import app.util.paging.PagedDataSource
import kotlinx.coroutines.CoroutineScope

internal class WishlistStampsDataSource(
        private val collectionService: UserStampService,
        private val accessToken: String,
        scope: CoroutineScope
) : PagedDataSource<Stamp>(scope) {
    /**
     * The request always asks for 30 items, and page 3 skips 60.
     */
    override suspend fun getPage(page: Int, pageSize: Int): List<Stamp> {
        // Pages are 1-based; 30 stamps per request
        val queryParameters = hashMapOf<String, Any>("\$limit" to 30, "\$skip" to (page - 1) * 30)
        // Null data gives an empty list.
        return collectionService.listUnownedUserStamps(accessToken, queryParameters).data?.map { it.stamp } ?: ArrayList()
    }
}
