/*
 * Looks up the user stamp for stampId, sent as a string, and returns the paged response.
 */
package app.collection

internal class IsStampInCollection(private val repository: CollectionRepository, private val stampId: Int) {
    suspend operator fun invoke(): PagedUserStamps {
        // The !! throws if no access token is stored.
        val accessToken = repository.sharedPreferencesRepository.accessToken!!
        return repository.collectionService.getUserStamp(accessToken, stampId.toString())
    }
}
