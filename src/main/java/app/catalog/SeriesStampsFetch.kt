/*
 * Fetches one page of a series' stamps: page 2, for instance, skips 30 stamps and limits the
 * answer to the next 30.
 */
package app.catalog

import app.util.paging.PagedDataSourceFactory.Companion.PAGE_SIZE

class SeriesStampsFetch(private val repository: StampsRepository, private val seriesId: Int, private val page: Int) {
    /** Pages are 1-based. */
    suspend operator fun invoke() = repository.api.listStamps(
        hashMapOf("series_id" to seriesId, "\$limit" to PAGE_SIZE, "\$skip" to (page - 1) * PAGE_SIZE))
}
