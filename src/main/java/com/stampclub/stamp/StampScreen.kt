/*
 * Reads the stamp from the intent, shows its details and keeps a status line in step with the
 * server. checkCollection posts an IsStampInCollection result to userResult, and each add,
 * wishlist or remove outcome triggers a fresh check. Series and similar stamps load in the view
 * model's scope into two LiveData values, and each fills a text list.
 */
package com.stampclub.stamp

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.catalog.AddToWishlistJob
import app.catalog.SeriesStampsLoad
import app.catalog.SimilarStampsLoad
import app.catalog.StampDetailViewModel
import app.category.CollectionItem
import app.collection.IsStampInCollection
import app.core.network.safeApiCall
import app.util.Event
import app.util.Result
import com.stampclub.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One catalog stamp, given under the extra "stamp": whether the user has it, the buttons that add
 * it to the collection or the wishlist or remove it, the stamps of its series and similar stamps.
 */
class StampScreen : AppCompatActivity() {
    private val viewModel: StampDetailViewModel by viewModel()
    private lateinit var stamp: CollectionItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stamp)
        // The !! throws if the screen is started without the "stamp" extra; every later use of
        // stamp depends on this line.
        stamp = intent.getParcelableExtra("stamp")!!
        title = stamp.name
        // Null parts are skipped: emission "Airmail", a null format and themes [Birds, Ships] give
        // two lines, "Airmail" and "Birds, Ships".
        findViewById<TextView>(R.id.stamp_details).text = listOfNotNull(stamp.emission, stamp.format, stamp.themes?.joinToString()).joinToString("\n")

        val status = findViewById<TextView>(R.id.collection_status)
        viewModel.userResult.observe(this, Observer { event ->
            status.text = when (val result = event.content) {
                is Result.Success -> getString(when (result.data?.data?.firstOrNull()?.isOwned) {
                    true -> R.string.in_collection
                    false -> R.string.on_wishlist
                    null -> R.string.not_in_collection
                })
                is Result.Error -> result.exception.toString()
            }
        })
        // Any add or wishlist result, whatever its content, asks the server again, so the status
        // line follows the server rather than the local action.
        viewModel.addResult.observe(this, Observer { checkCollection() })
        viewModel.wishlistResult.observe(this, Observer { checkCollection() })
        // A null list shows as empty text; the names go one per line.
        val list = { items: List<CollectionItem>? -> items.orEmpty().joinToString("\n") { it.name } }
        viewModel.seriesStamps.observe(this, Observer { findViewById<TextView>(R.id.series_stamps).text = list(it) })
        viewModel.similarStamps.observe(this, Observer { findViewById<TextView>(R.id.similar_stamps).text = list(it) })

        findViewById<Button>(R.id.add_to_collection).setOnClickListener { viewModel.addStampToCollection(stamp.id) }
        findViewById<Button>(R.id.add_to_wishlist).setOnClickListener {
            viewModel.viewModelScope.launch { AddToWishlistJob(viewModel, stamp.id)() }
        }
        findViewById<Button>(R.id.remove_from_collection).setOnClickListener {
            // Removal has no observed LiveData here, so the check is chained to the returned Job.
            // invokeOnCompletion also fires on failure or cancellation.
            viewModel.removeStampFromCollection(stamp.id).invokeOnCompletion { checkCollection() }
        }

        // The first check runs before any click, so the status shows as soon as the screen opens.
        checkCollection()
        // Skipped entirely when seriesId is null.
        stamp.seriesId?.let { viewModel.viewModelScope.launch { SeriesStampsLoad(viewModel, it, 1)() } }
        // Passes a one-item list holding this stamp, together with SIMILAR_STAMPS.
        viewModel.viewModelScope.launch { SimilarStampsLoad(viewModel, arrayListOf(stamp), SIMILAR_STAMPS)() }
    }

    /**
     * Each call launches its own check; calls can overlap, and the last one to finish sets the
     * shown status.
     */
    private fun checkCollection() {
        viewModel.viewModelScope.launch {
            // safeApiCall is given the repository's dispatcher. Its Result is wrapped in a new
            // Event, and the observer reads it through content. value= needs the main thread,
            // which viewModelScope's default Main dispatcher provides.
            viewModel.userResult.value = Event(safeApiCall(viewModel.collectionRepository.dispatcher) {
                IsStampInCollection(viewModel.collectionRepository, stamp.id)()
            })
        }
    }

    companion object {
        /**
         * The count handed to SimilarStampsLoad.
         */
        const val SIMILAR_STAMPS = 10
    }
}
