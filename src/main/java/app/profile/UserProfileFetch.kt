/*
 * Fetches users for the stored user id; a null id throws.
 */
package app.profile

class UserProfileFetch(private val repository: UserRepository) {
    suspend operator fun invoke() =
        repository.userService.fetchUsers(repository.sharedPreferencesRepository.getUserId()!!)
}
