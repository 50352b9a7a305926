package app.profile

import app.core.network.safeApiCall
import app.util.Event
import app.util.Result

class ProfileUserFetch(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val result = safeApiCall(viewModel.repository.dispatcher) {
            UserProfileFetch(viewModel.repository)()
        }
        if (result is Result.Success) {
            // Only the first user in the returned list is kept; a null or empty list leaves
            // userLive unchanged.
            result.data.data?.firstOrNull()?.let { user ->
                viewModel.userLive.value = user
            }
        }
        // Posted on failure too, so observers always get an outcome.
        viewModel.userResult.value = Event(result)
    }
}
