/*
 * Fetches the location for the user id stored in preferences, writes a successful location into
 * the view model's selectedStamp, and posts every outcome to stampsResult.
 */
package app.catalog

import app.core.network.safeApiCall
import app.profile.UserLocationFetch
import app.util.Event
import app.util.Result

class CatalogUserLocationLoad(private val viewModel: CatalogViewModel) {
    suspend operator fun invoke() {
        val result = safeApiCall(viewModel.userRepository.dispatcher) {
            UserLocationFetch(viewModel.userRepository)()
        }
        if (result is Result.Success) {
            // A success carrying null leaves selectedStamp untouched but is still posted below.
            result.data?.let { location ->
                viewModel.selectedStamp.value = location
            }
        }
        viewModel.stampsResult.value = Event(result)
    }
}
