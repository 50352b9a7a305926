/*
 * Exercises the stamp screen and the profile under Robolectric, against a BackendServer with its
 * user signed in. The lazy catalog starts CatalogScreen once per test and waits until the user's
 * token is stored in preferences. openFirstStamp and openProfile start their screens from the
 * intents the catalog fires, so extras and menu routing are covered too. listed waits until a
 * profile tab's fragment exists and holds a loaded list. Loads finish off the main thread and post
 * back, so every check goes through waitFor, which keeps idling the main looper. Each test gets a
 * fresh backend, stopped after the test.
 */
package app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.StampDetailViewModel
import app.category.CollectionItem
import app.collection.CreateUserStampRequest
import app.collection.UserStampService
import app.main.ui.list.ItemListFragment
import app.util.Result
import app.utilities.PrefsUtils
import backend.BackendServer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.stampclub.R
import com.stampclub.profile.ProfileScreen
import com.stampclub.stamp.CatalogScreen
import com.stampclub.stamp.StampScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** Jobs 6, 7 and 12: the stamp screen, the profile and its lists. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Started when the test instance is built, before any screen, so the app's first request
     * already finds the backend running and the user signed in.
     */
    private val backend = signedInBackend()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopBackend(backend)

    /** The app's start, once it has the user's token. */
    private val catalog by lazy {
        // Built only on first use, so a test that never touches catalog starts no CatalogScreen.
        // The later screens need user_token, so catalog is handed out only once it is stored.
        Robolectric.buildActivity(CatalogScreen::class.java).setup().get().also {
            waitFor("the token") { PrefsUtils.getPreferences(context).contains("user_token") }
        }
    }

    /** Taps the catalog's first stamp and starts the screen that tap asks for. */
    private fun openFirstStamp(): StampScreen {
        val grid = catalog.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the catalog") { (grid.adapter?.itemCount ?: 0) > 0 }
        // A measure and layout create the view holders. Without them,
        // findViewHolderForAdapterPosition gives null and the tap fails.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent the tap recorded is used to build StampScreen, so the screen gets the same
        // "stamp" extra a real tap would pass.
        val started = shadowOf(catalog).nextStartedActivity
        return Robolectric.buildActivity(StampScreen::class.java, started).setup().get()
    }

    private fun status(screen: StampScreen, expected: Int) {
        val status = screen.findViewById<TextView>(R.id.collection_status)
        // Adding and removing finish asynchronously, so the label is polled until it shows the
        // expected string.
        waitFor("status ${context.getString(expected)}") { status.text == context.getString(expected) }
    }

    /** The profile, from the catalog's menu. */
    private fun openProfile(): ProfileScreen {
        shadowOf(catalog).clickMenuItem(R.id.profile)
        // Each call starts a new ProfileScreen, which loads from the backend again; that is how
        // later calls see changes made on the stamp screen.
        return Robolectric.buildActivity(ProfileScreen::class.java, shadowOf(catalog).nextStartedActivity).setup().get().also {
            // The action bar's title becomes the user's name only once the user has loaded, so
            // this marks the profile as ready.
            waitFor("the user") { it.supportActionBar!!.title == BackendServer.USER_NAME }
        }
    }

    /** The stamps listed in the tab's list once it has loaded. */
    private fun listed(profile: ProfileScreen, tab: ProfileScreen.Tabs.Tab): ItemListFragment {
        lateinit var fragment: ItemListFragment
        waitFor("the ${tab.name} list") {
            // A tab's tag stays null until the pager has created that page, and currentList stays
            // null until the list has loaded. In either case the lambda gives false and the poll
            // goes on; fragment is assigned only when both are present.
            val tag = profile.fragmentPagerAdapter.fragmentTags[tab.ordinal]
            (tag?.let { profile.supportFragmentManager.findFragmentByTag(it) } as ItemListFragment?)
                ?.takeIf { it.adapter.currentList != null }?.also { fragment = it } != null
        }
        return fragment
    }

    private fun names(fragment: ItemListFragment) = fragment.adapter.currentList!!.map { it.name }

    @Test
    fun stampsAddedAndRemovedShowInTheProfileTabs() {
        val screen = openFirstStamp()
        // The expected names come from the same CollectionItem the screen received, not from a
        // second backend lookup.
        val stamp = screen.intent.getParcelableExtra<CollectionItem>("stamp")!!
        status(screen, R.string.not_in_collection)
        screen.findViewById<View>(R.id.add_to_collection).performClick()
        status(screen, R.string.in_collection)
        // Adding puts the stamp, and only that stamp, into the STAMPS tab.
        assertEquals(listOf(stamp.name), names(listed(openProfile(), ProfileScreen.Tabs.Tab.STAMPS)))

        screen.findViewById<View>(R.id.remove_from_collection).performClick()
        status(screen, R.string.not_in_collection)
        // After removal, the STAMPS tab loads as an empty list, not as a missing one.
        assertEquals(emptyList<String>(), names(listed(openProfile(), ProfileScreen.Tabs.Tab.STAMPS)))

        screen.findViewById<View>(R.id.add_to_wishlist).performClick()
        status(screen, R.string.on_wishlist)
        val profile = openProfile()
        // A wishlisted stamp shows under WISHLIST only, and the header counts it: wishlist_count
        // formatted with 1.
        assertEquals(listOf(stamp.name), names(listed(profile, ProfileScreen.Tabs.Tab.WISHLIST)))
        assertEquals(emptyList<String>(), names(listed(profile, ProfileScreen.Tabs.Tab.STAMPS)))
        assertEquals(context.getString(R.string.wishlist_count, 1), profile.findViewById<TextView>(R.id.wishlist_count).text)
    }

    @Test
    fun seriesAndSimilarStampsComeFromTheBackend() {
        val screen = openFirstStamp()
        val stamp = screen.intent.getParcelableExtra<CollectionItem>("stamp")!!
        // Reads the backend directly over HTTP and joins the names with newlines, which is how the
        // screen's text views list them.
        fun backendNames(query: String) = JsonParser.parseString(URL(backend.url() + query).readText())
            .asJsonObject["data"].asJsonArray.joinToString("\n") { it.asJsonObject["name"].asString }
        val series = screen.findViewById<TextView>(R.id.series_stamps)
        val similar = screen.findViewById<TextView>(R.id.similar_stamps)
        waitFor("series and similar stamps") { series.text.isNotEmpty() && similar.text.isNotEmpty() }
        // %24 is the encoded "$". Series stamps are queried by the stamp's seriesId with a limit
        // of 30; similar stamps use StampScreen.SIMILAR_STAMPS as their limit.
        assertEquals(backendNames("catalog/stamps?series_id=${stamp.seriesId}&%24limit=30"), series.text.toString())
        assertEquals(backendNames("catalog/similar?stamps=${stamp.id}&%24limit=${StampScreen.SIMILAR_STAMPS}"), similar.text.toString())
        // Each load posts its outcome to its own stream.
        val viewModel = screen.getViewModel<StampDetailViewModel>()
        // The list the view model exposes must be the exact items carried by the Success result of
        // that load.
        assertEquals(viewModel.seriesStamps.value, (viewModel.stampsResult.value!!.content as Result.Success).data!!.items)
        assertEquals(viewModel.similarStamps.value, (viewModel.relatedResult.value!!.content as Result.Success).data!!.items)
    }

    @Test
    fun profileTitlesTheActionBarWithTheUsersName() {
        val profile = openProfile()
        // The location joins the user's city and country name with a comma.
        assertEquals("Lyon, France", profile.findViewById<TextView>(R.id.user_location).text)
        // A fresh backend has no stamps for the user, so the count is formatted with 0.
        assertEquals(context.getString(R.string.stamps_count, 0), profile.findViewById<TextView>(R.id.stamps_count).text)
    }

    @Test
    fun reselectingAScrolledTabScrollsItsSpacedListToTheTop() {
        val service = koin().get<UserStampService>()
        // Creates 24 owned stamps, ids 1 to 24, straight through the service before the profile
        // opens, so the STAMPS tab loads all of them.
        runBlocking { (1..24).forEach { service.createUserStamp(BackendServer.USER_TOKEN, CreateUserStampRequest(it, true)) } }
        val profile = openProfile()
        val list = listed(profile, ProfileScreen.Tabs.Tab.STAMPS).findCachedViewById(R.id.recycler_view) as RecyclerView
        fun layout() {
            // An exact 1080 by 400 box fits only a few rows, so the list has to scroll.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 400)
        }
        layout()
        val manager = list.layoutManager as GridLayoutManager
        val spacing = context.resources.getDimensionPixelSize(R.dimen.eight)
        // Only the first row gets the top spacing. The child at index 2 already sits in a later
        // row and gets none.
        assertEquals(spacing, manager.getTopDecorationHeight(list.getChildAt(0)))
        assertEquals(0, manager.getTopDecorationHeight(list.getChildAt(2)))
        list.scrollToPosition(20)
        layout()
        // The list counts as scrolled only once the first visible position is past 6.
        assertTrue(manager.findFirstVisibleItemPosition() > 6)
        // Tab 0 is already selected, so select() counts as a reselection, which should bring the
        // list back to position 0.
        profile.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        // The scroll plays out over looper time. Twenty 50 ms steps, with a layout after each,
        // give it one second to finish.
        repeat(20) {
            shadowOf(profile.mainLooper).idleFor(Duration.ofMillis(50))
            layout()
        }
        assertEquals(0, manager.findFirstVisibleItemPosition())
    }

    @Test
    fun profileClicksExpandTheAppBarAndSelectTheTabs() {
        val profile = openProfile()
        val tabs = profile.findViewById<TabLayout>(R.id.tabs)
        profile.findViewById<View>(R.id.wishlist_count).performClick()
        // Clicking wishlist_count selects tab 1, and clicking stamps_count selects tab 0.
        assertEquals(1, tabs.selectedTabPosition)
        profile.findViewById<View>(R.id.stamps_count).performClick()
        assertEquals(0, tabs.selectedTabPosition)

        val appBar = profile.findViewById<AppBarLayout>(R.id.app_bar)
        var offset = 0
        // Records the app bar's latest vertical offset: below 0 means collapsed, and 0 means fully
        // expanded.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, it -> offset = it })
        // Collapses without animation. The offset only reaches the listener on a later layout
        // pass, hence the wait.
        appBar.setExpanded(false, false)
        waitFor("a collapsed app bar") { offset < 0 }
        profile.findViewById<View>(R.id.user_location).performClick()
        waitFor("an expanded app bar") { offset == 0 }
    }

    @Test
    fun withoutASignedInUserCallsGiveErrorResults() {
        // Sign-out and an empty preferences file leave no token at all. The stamp is then built by
        // hand, since no catalog is opened.
        FirebaseAuth.getInstance().signOut()
        PrefsUtils.getPreferences(context).edit().clear().commit()
        val stamp = CollectionItem(1, "Birds of France 1981", 1, null, null, null, null)
        val screen = Robolectric.buildActivity(StampScreen::class.java, Intent(context, StampScreen::class.java).putExtra("stamp", stamp)).setup().get()
        val viewModel = screen.getViewModel<StampDetailViewModel>()
        // Loading the user, adding the stamp and loading the profile must each end in a
        // Result.Error, not in a crash or a missing value.
        assertTrue(awaitValue(viewModel.userResult)!!.content is Result.Error)
        screen.findViewById<View>(R.id.add_to_collection).performClick()
        assertTrue(awaitValue(viewModel.addResult)!!.content is Result.Error)
        val profile = Robolectric.buildActivity(ProfileScreen::class.java).setup().get()
        assertTrue(awaitValue(profile.getViewModel<app.profile.ProfileViewModel>().userResult)!!.content is Result.Error)
    }
}
