/*
 * Passes currentStamps and limit to SimilarStampsFetch, publishes the returned items to
 * similarStamps on success and posts every outcome to relatedResult.
 */
package app.catalog

import app.category.CollectionItem
import app.core.network.safeApiCall
import app.util.Event
import app.util.Result

class SimilarStampsLoad(
    private val viewModel: StampDetailViewModel,
    private val currentStamps: ArrayList<CollectionItem>,
    private val limit: Int
) {
    suspend operator fun invoke() {
        val result = safeApiCall(viewModel.stampsRepository.dispatcher) {
            SimilarStampsFetch(viewModel.stampsRepository, currentStamps, limit)()
        }
        if (result is Result.Success) {
            viewModel.similarStamps.value = result.data.items
        }
        // Posted after similarStamps is set, so an observer reacting to this event already sees
        // the new list.
        viewModel.relatedResult.value = Event(result)
    }
}
