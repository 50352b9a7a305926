/*
 * Creates a user stamp for stampId with the flag false, where AddStampToCollection passes true.
 */
package app.collection

internal class AddStampToWishlist(private val repository: CollectionRepository, private val stampId: Int) {
    suspend operator fun invoke(): UserStamp {
        // The !! throws if no access token is stored.
        val accessToken = repository.sharedPreferencesRepository.accessToken!!
        val createUserStampRequest = CreateUserStampRequest(stampId, false)
        return repository.collectionService.createUserStamp(accessToken, createUserStampRequest)
    }
}
