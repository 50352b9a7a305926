/*
 * Fetches catalog themes on the stamps repository's dispatcher; on success the inner data list
 * goes to themes, and every outcome is posted to countriesResult.
 */
package app.catalog

import app.core.network.safeApiCall
import app.util.Event
import app.util.Result

class CatalogThemesLoad(private val viewModel: CatalogViewModel) {
    suspend operator fun invoke() {
        val result = safeApiCall(viewModel.stampsRepository.dispatcher) {
            CatalogThemesFetch(viewModel.stampsRepository)()
        }
        if (result is Result.Success) {
            viewModel.themes.value = result.data.data
        }
        viewModel.countriesResult.value = Event(result)
    }
}
