/*
 * Loads one page of a series; a successful page's items replace seriesStamps rather than append to
 * it, and every outcome, errors included, goes to stampsResult.
 */
package app.catalog

import app.core.network.safeApiCall
import app.util.Event
import app.util.Result

class SeriesStampsLoad(
    private val viewModel: StampDetailViewModel,
    private val seriesId: Int,
    private val page: Int
) {
    suspend operator fun invoke() {
        val result = safeApiCall(viewModel.stampsRepository.dispatcher) {
            SeriesStampsFetch(viewModel.stampsRepository, seriesId, page)()
        }
        if (result is Result.Success) {
            viewModel.seriesStamps.value = result.data.items
        }
        viewModel.stampsResult.value = Event(result)
    }
}
