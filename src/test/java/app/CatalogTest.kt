/*
 * Drives CatalogScreen under Robolectric against a BackendServer and checks what reaches
 * preferences, the view model and the views. Most tests start the screen and wait for home_country
 * before reloading. reload rewrites filterPrefs and asks for stamps again. shown waits until a new
 * paged list is both the view model's value and the list the fragment's adapter displays. The last
 * test runs with no backend and expects error results instead of a crash.
 */
package app

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.CatalogFragment
import app.catalog.CatalogViewModel
import app.category.CollectionItem
import app.themes.ThemesFragment
import app.util.Result
import app.utilities.PrefsProvider
import app.utilities.PrefsUtils
import backend.BackendServer
import com.stampclub.R
import com.stampclub.stamp.CatalogScreen
import com.stampclub.theme.ThemeScreen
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
import java.text.SimpleDateFormat
import java.util.Locale

/** Jobs 1 to 5, each from CatalogScreen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own signed-in backend.
     */
    private var backend: BackendServer? = signedInBackend()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Skipped when the test has already stopped the backend and set the field to null.
        backend?.let { stopBackend(it) }
    }

    /** Starts the catalog and waits for the user's location to become its home country. */
    private fun start(): CatalogScreen = Robolectric.buildActivity(CatalogScreen::class.java).setup().get().also {
        // Returns only once CatalogScreen's observer has written home_country, so the
        // location-driven reload has already been requested.
        waitFor("the home country") { PrefsUtils.getPreferences(context).contains("home_country") }
    }

    /**
     * first throws NoSuchElementException if no CatalogFragment is attached.
     */
    private fun fragment(screen: CatalogScreen) = screen.supportFragmentManager.fragments.first { it is CatalogFragment } as CatalogFragment

    /** Asks for stamps again and gives the next list the grid shows. */
    private fun reload(screen: CatalogScreen, filter: Map<String, Any> = emptyMap()): List<CollectionItem> {
        // clear() in the same editor runs before the puts, so only the keys in filter remain set.
        val filterPrefs = koin().get<PrefsProvider>().filterPrefs.edit().clear()
        // Int values go in with putInt and everything else is cast to String; a value of another
        // type throws ClassCastException.
        filter.forEach { (key, value) -> if (value is Int) filterPrefs.putInt(key, value) else filterPrefs.putString(key, value as String) }
        // commit writes synchronously before requestStamps runs.
        filterPrefs.commit()
        val viewModel = screen.getViewModel<CatalogViewModel>()
        // The current list is kept so that the wait below can tell the new list from it by
        // identity.
        val before = viewModel.pagedList.value
        viewModel.requestStamps()
        // !== compares identity, so a reload that brings the same stamps still counts once a new
        // list object appears.
        return shown(screen) { it !== before }
    }

    /** The list the grid shows once the view model's list passes the test. */
    private fun shown(screen: CatalogScreen, test: (Any?) -> Boolean): List<CollectionItem> {
        val pagedList = screen.getViewModel<CatalogViewModel>().pagedList
        // Three conditions: a list exists, it passes test, and the fragment's adapter shows that
        // very list, so the views match it before the caller reads it.
        waitFor("the list") { pagedList.value.let { it != null && test(it) && fragment(screen).adapter.currentList === it } }
        return pagedList.value!!
    }

    @Test
    fun locationLoadSetsTheHomeCountryTheCatalogFallsBackTo() {
        val screen = start()
        // The location comes from selectedStamp, the LiveData behind the home-country observer;
        // the test expects country 1.
        val location = awaitValue(screen.getViewModel<CatalogViewModel>().selectedStamp)!!
        assertEquals(1, location.countryId)
        // The 0 is only getInt's default; the assertion requires the stored 1.
        assertEquals(1, PrefsUtils.getPreferences(context).getInt("home_country", 0))
        val stamps = reload(screen)
        // No filter: the home country, any emission, the "Stamp" format, all themes.
        assertTrue(stamps.isNotEmpty() && stamps.all { it.countryId == 1 && it.format == "Stamp" })
        // Country 1's Stamp-format items must carry exactly these two emissions.
        assertEquals(setOf("Commemorative", "Airmail"), stamps.map { it.emission }.toSet())
    }

    @Test
    fun filterPrefsNarrowTheCatalog() {
        val screen = start()
        // The "Any" format allows more than the default Stamp format, hence more than one format,
        // while country 2 still limits the country.
        var stamps = reload(screen, mapOf("country" to 2, "format" to "Any"))
        assertTrue(stamps.all { it.countryId == 2 })
        assertTrue(stamps.map { it.format }.toSet().size > 1)
        // Country 0 lifts the country limit, so stamps from several countries must match, while
        // stamp_type and theme narrow the list to Airmail stamps that include Birds.
        stamps = reload(screen, mapOf("country" to 0, "stamp_type" to "Airmail", "theme" to "Birds", "format" to "Any"))
        assertTrue(stamps.isNotEmpty() && stamps.all { it.emission == "Airmail" && "Birds" in it.themes!! })
        assertTrue(stamps.map { it.countryId }.toSet().size > 1)
        // "Any" and "All Themes" leave emission and theme open, while the Block format and country
        // 3 narrow the list.
        stamps = reload(screen, mapOf("country" to 3, "stamp_type" to "Any", "theme" to "All Themes", "format" to "Block"))
        assertTrue(stamps.isNotEmpty() && stamps.all { it.countryId == 3 && it.format == "Block" })
    }

    @Test
    fun nothingMatchingShowsTheEmptyState() {
        val screen = start()
        // A theme no stamp has gives an empty list, and the fragment then shows its empty-state
        // view with the catalog's title and subtitle strings.
        assertTrue(reload(screen, mapOf("theme" to "Dinosaurs")).isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_state).visibility)
        assertEquals(context.getString(R.string.catalog_empty_state_title), screen.findViewById<TextView>(R.id.empty_title).text)
        assertEquals(context.getString(R.string.catalog_empty_state_subtitle), screen.findViewById<TextView>(R.id.empty_subtitle).text)
    }

    @Test
    fun swipeToRefreshLoadsAgain() {
        val screen = start()
        val first = reload(screen)
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection reads
        // mListener and calls onRefresh directly, as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refreshed list must be a new object holding the same stamps; toList compares
        // contents, not identity.
        assertEquals(first.toList(), shown(screen) { it !== first }.toList())
    }

    @Test
    fun signedInUsersTokenAndItsTimeAreStored() {
        start()
        val prefs = PrefsUtils.getPreferences(context)
        // The token arrives through TokenListener after getIdToken completes, so the test polls
        // until user_token appears.
        waitFor("the token") { prefs.contains("user_token") }
        assertEquals(BackendServer.USER_TOKEN, prefs.getString("user_token", null))
        // user_token_time must parse with this US-locale pattern.
        val time = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(prefs.getString("user_token_time", "")!!)!!
        // The parsed time must lie within 60_000 ms, one minute, of the test's clock in either
        // direction.
        assertTrue(Math.abs(System.currentTimeMillis() - time.time) < 60_000)
    }

    @Test
    fun themesLoadIntoTheThemesListWhoseTapOpensThemeScreen() {
        val screen = start()
        val prefs = PrefsUtils.getPreferences(context)
        waitFor("the themes") { prefs.contains("total_themes") }
        // countriesResult must hold 8 items, the same number of rows the themes list waits for
        // below.
        val result = awaitValue(screen.getViewModel<CatalogViewModel>().countriesResult)!!.content
        assertEquals(8, (result as Result.Success).data.data!!.size)
        // The stored total_themes text must contain a stamps_count key.
        assertTrue(prefs.getString("total_themes", "")!!.contains("\"stamps_count\""))

        // Opens ThemesFragment through the same menu path a user takes.
        shadowOf(screen).clickMenuItem(R.id.themes)
        waitFor("the themes list") { (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) == 8 }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Measured and laid out by hand at 1080 by 1920 so that findViewHolderForAdapterPosition
        // has bound holders to return; without a layout pass it returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        // The row shows the theme name with an emoji added, while the extra passed on below holds
        // the bare name.
        assertEquals("Birds 🐦", first.text)
        first.performClick()
        // nextStartedActivity is the intent the click asked to start; no activity runs until
        // buildActivity below.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ThemeScreen::class.java.name, started.component!!.className)
        assertEquals("Birds", started.getStringExtra("theme"))
        // Builds ThemeScreen from the very intent the click produced.
        val themeScreen = Robolectric.buildActivity(ThemeScreen::class.java, started).setup().get()
        assertEquals("Birds", themeScreen.findViewById<TextView>(R.id.theme_name).text)
    }

    @Test
    fun backendDownGivesErrorResultsNotACrash() {
        // The field is nulled so that stop() in @After does not stop the backend a second time.
        backend!!.stop()
        backend = null
        // The stampclub.backend system property is changed before the screen is built, and both
        // countries and stamps are then expected to come back as Error results.
        System.setProperty("stampclub.backend", "http://127.0.0.1:9/")
        val screen = Robolectric.buildActivity(CatalogScreen::class.java).setup().get()
        val viewModel = screen.getViewModel<CatalogViewModel>()
        assertTrue(awaitValue(viewModel.countriesResult)!!.content is Result.Error)
        assertTrue(awaitValue(viewModel.stampsResult)!!.content is Result.Error)
        val state = screen.findViewById<TextView>(R.id.network_state)
        // Waits for network_state to be visible with text that is neither empty nor the loading
        // string.
        waitFor("the network state") { state.visibility == View.VISIBLE && state.text.isNotEmpty() && state.text != context.getString(R.string.loading) }
        // With no themes saved, the themes list opens empty.
        shadowOf(screen).clickMenuItem(R.id.themes)
        waitFor("the themes list") { screen.supportFragmentManager.fragments.any { it is ThemesFragment && it.view != null } }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        stopBackend(BackendServer.start(0))
    }
}
