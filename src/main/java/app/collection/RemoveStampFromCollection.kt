/*
 * Deletes the user stamp for stampId, sent as a string, and returns the removed record.
 */
package app.collection

internal class RemoveStampFromCollection(private val repository: CollectionRepository, private val stampId: Int) {
    suspend operator fun invoke(): UserStamp {
        // The !! throws if no access token is stored.
        val accessToken = repository.sharedPreferencesRepository.accessToken!!
        return repository.collectionService.deleteUserStamp(accessToken, stampId.toString())
    }
}
