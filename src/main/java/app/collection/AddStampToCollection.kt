/*
 * Creates a user stamp for stampId with the flag true, sending the stored access token.
 */
package app.collection

internal class AddStampToCollection(private val repository: CollectionRepository, private val stampId: Int) {
    suspend operator fun invoke(): UserStamp {
        // The !! throws if no access token is stored.
        val accessToken = repository.sharedPreferencesRepository.accessToken!!
        val createUserStampRequest = CreateUserStampRequest(stampId, true)
        return repository.collectionService.createUserStamp(accessToken, createUserStampRequest)
    }
}
