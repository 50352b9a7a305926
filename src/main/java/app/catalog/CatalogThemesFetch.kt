/*
 * Fetches the catalog's themes when invoked; it must be called from a coroutine.
 */
package app.catalog

class CatalogThemesFetch(private val repository: StampsRepository) {
    suspend operator fun invoke() = repository.api.listThemes()
}
