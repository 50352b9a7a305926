/*
 * Shows a two-column grid of the user's stamps: newInstance stores whether owned ones are wanted,
 * and onViewCreated picks the matching factory, builds a listing with the stored token and feeds
 * its pages to the adapter.
 */
package app.main.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.StampGridAdapter
import app.client.decoration.SpacingItemDecoration
import app.client.prefs.SharedPreferencesRepository
import app.collection.OwnedUserStampFactory
import app.collection.UnownedUserStampFactory
import app.collection.UserStampService
import app.profile.ProfileViewModel
import com.stampclub.R
import com.stampclub.stamp.StampScreen
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The user's owned stamps, or the wishlist, paged; a tap opens the stamp. */
class ItemListFragment : Fragment() {
    /**
     * Shared with the activity, so its viewModelScope, in which pages load, outlives this
     * fragment's view.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    val adapter = StampGridAdapter({ item ->
        startActivity(Intent(context, StampScreen::class.java).putExtra("stamp", item))
    }, "list")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_item_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = GridLayoutManager(context, 2)
        list.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.eight, 1, 0))
        list.adapter = adapter
        val service = get<UserStampService>()
        // With no token stored the requests carry an empty one.
        val token = get<SharedPreferencesRepository>().accessToken.orEmpty()
        val scope = viewModel.viewModelScope
        // requireArguments throws when the fragment was given no arguments; a missing flag reads
        // as false and picks UnownedUserStampFactory.
        val factory = if (requireArguments().getBoolean(OWNED)) OwnedUserStampFactory(service, token, scope)
        else UnownedUserStampFactory(service, token, scope)
        // A new listing is built each time the view is created; observing with viewLifecycleOwner
        // drops the observer when the view goes.
        factory.createListing().pagedList.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        private const val OWNED = "owned"

        // The flag travels in the arguments bundle, so it survives the fragment being recreated.
        fun newInstance(owned: Boolean) = ItemListFragment().apply { arguments = Bundle().apply { putBoolean(OWNED, owned) } }
    }
}
