/*
 * Fetches up to limit stamps like the current ones, sending their ids joined by commas, as 4,9,12.
 */
package app.catalog

import app.category.CollectionItem

class SimilarStampsFetch(
    private val repository: StampsRepository,
    private val currentStamps: ArrayList<CollectionItem>,
    private val limit: Int
) {
    suspend operator fun invoke() =
        repository.api.listSimilarStamps(currentStamps.joinToString(",") { it.id.toString() }, limit)
}
