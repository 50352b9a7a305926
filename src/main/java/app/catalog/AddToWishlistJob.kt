/*
 * Adds one stamp to the wishlist on the collection repository's dispatcher, stores a successful
 * result as selectedStamp, then posts every outcome, errors included, to wishlistResult.
 */
package app.catalog

import app.collection.AddStampToWishlist
import app.core.network.safeApiCall
import app.util.Event
import app.util.Result

class AddToWishlistJob(private val viewModel: StampDetailViewModel, private val stampId: Int) {
    suspend operator fun invoke() {
        val result = safeApiCall(viewModel.collectionRepository.dispatcher) {
            AddStampToWishlist(viewModel.collectionRepository, stampId)()
        }
        if (result is Result.Success) {
            viewModel.selectedStamp.value = result.data
        }
        viewModel.wishlistResult.value = Event(result)
    }
}
