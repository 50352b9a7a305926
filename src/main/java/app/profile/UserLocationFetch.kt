/*
 * Fetches the stored user id's location; a null id throws.
 */
package app.profile

class UserLocationFetch(private val repository: UserRepository) {
    suspend operator fun invoke() =
        repository.userService.fetchLocation(repository.sharedPreferencesRepository.getUserId()!!)
}
