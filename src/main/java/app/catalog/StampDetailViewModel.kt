/*
 * Holds the LiveData state of a stamp detail screen and runs collection changes in viewModelScope.
 * Its mutable fields are written by this class and by job classes such as SeriesStampsLoad,
 * SimilarStampsLoad and AddToWishlistJob, which receive the view model and reach its repositories
 * through it. Most fields pair with a read-only LiveData getter that returns the same object for
 * observers. Results are wrapped in Event, and data fields are set before their result event.
 */
package app.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.CollectionItem
import app.collection.AddStampToCollection
import app.collection.CollectionRepository
import app.collection.PagedUserStamps
import app.collection.RemoveStampFromCollection
import app.collection.UserStamp
import app.core.network.safeApiCall
import app.model.StampsPage
import app.ui.base.BaseViewModel
import app.util.Event
import app.util.Result
import kotlinx.coroutines.launch

class StampDetailViewModel(
    val collectionRepository: CollectionRepository,
    val stampsRepository: StampsRepository
) : BaseViewModel() {

    val userResult = MutableLiveData<Event<Result<PagedUserStamps?>>>()
    val userResultLive: LiveData<Event<Result<PagedUserStamps?>>>
        get() = userResult

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean>
        get() = loadingState

    /**
     * Has no read-only getter. SeriesStampsLoad posts here, SimilarStampsLoad to relatedResult.
     */
    val stampsResult = MutableLiveData<Event<Result<StampsPage?>>>()

    val seriesStamps = MutableLiveData<List<CollectionItem>?>()
    val seriesStampsLive: LiveData<List<CollectionItem>?>
        get() = seriesStamps

    val relatedResult = MutableLiveData<Event<Result<StampsPage?>>>()

    val similarStamps = MutableLiveData<List<CollectionItem>?>()
    val similarStampsLive: LiveData<List<CollectionItem>?>
        get() = similarStamps

    val wishlistResult = MutableLiveData<Event<Result<UserStamp?>>>()
    val wishlistResultLive: LiveData<Event<Result<UserStamp?>>>
        get() = wishlistResult

    /**
     * Written by AddToWishlistJob with the stamp returned by a successful wishlist add; a failed
     * call keeps the previous stamp.
     */
    val selectedStamp = MutableLiveData<UserStamp?>()
    val selectedStampLive: LiveData<UserStamp?>
        get() = selectedStamp

    val addResult = MutableLiveData<Event<Result<UserStamp?>>>()
    val addResultLive: LiveData<Event<Result<UserStamp?>>>
        get() = addResult

    val collectionStamp = MutableLiveData<UserStamp?>()
    val collectionStampLive: LiveData<UserStamp?>
        get() = collectionStamp

    /**
     * Runs in viewModelScope, so the call is cancelled along with the view model, and the returned
     * Job lets a caller wait on it or cancel it. On success the returned stamp goes to
     * collectionStamp before the event is posted, so event observers read the updated stamp.
     * Setting value requires the coroutine to resume on the main thread.
     */
    fun addStampToCollection(id: Int) = viewModelScope.launch {
        val result = safeApiCall(collectionRepository.dispatcher) {
            AddStampToCollection(collectionRepository, id)()
        }
        if (result is Result.Success) {
            collectionStamp.value = result.data
        }
        addResult.value = Event(result)
    }

    fun removeStampFromCollection(id: Int) = viewModelScope.launch {
        safeApiCall(collectionRepository.dispatcher) {
            RemoveStampFromCollection(collectionRepository, id)()
        }
    }
}
