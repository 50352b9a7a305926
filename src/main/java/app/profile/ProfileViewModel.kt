/*
 * Profile state shared through Koin: userLive holds the user, userResult each request's outcome as
 * a one-time Event.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.util.Event
import app.util.Result

class ProfileViewModel(val repository: UserRepository) : BaseViewModel() {
    val userLive = MutableLiveData<User>()
    val userResult = MutableLiveData<Event<Result<UserPage>>>()
}
