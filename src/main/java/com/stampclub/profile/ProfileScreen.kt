/*
 * Sets up the profile page: a ViewPager with one ItemListFragment per tab, a tab strip bound to
 * it, and three tappable summary views. ProfileUserFetch is launched in the view model's scope.
 * The userLive observer rewrites the action bar, the location and the three counts each time a
 * user arrives. The pager adapter records each page's fragment tag by position, and selectTab lets
 * other code switch tabs by Tab value.
 */
package com.stampclub.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.main.ui.list.ItemListFragment
import app.profile.ProfileTabListener
import app.profile.ProfileUserFetch
import app.profile.ProfileViewModel
import app.profile.UserSettingsConfigurer
import com.google.android.material.tabs.TabLayout
import com.stampclub.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in user: name, counts, and two tabs, the stamps the user owns and the wishlist.
 */
class ProfileScreen : AppCompatActivity() {
    private val viewModel: ProfileViewModel by viewModel()
    /**
     * Public and lateinit: it is set in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentPagerAdapter: ProfilePagerAdapter

    object Tabs {
        /**
         * Declaration order is page order: position N is values()[N]. Reordering therefore moves
         * both pages and titles, and selectTab relies on ordinal matching the tab index.
         */
        enum class Tab(val title: Int) { STAMPS(R.string.stamps), WISHLIST(R.string.wishlist) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The adapter is set before setupWithViewPager, so the tabs are built at once from
        // getPageTitle.
        fragmentPagerAdapter = ProfilePagerAdapter(supportFragmentManager)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = fragmentPagerAdapter
        val tabs = findViewById<TabLayout>(R.id.tabs)
        tabs.setupWithViewPager(pager)
        // Added after setupWithViewPager, which installs its own tab listener, so both listeners
        // run on every tab change.
        tabs.addOnTabSelectedListener(ProfileTabListener(this))
        // The three views share one listener class, and 0, 1 and 2 tell them apart.
        findViewById<View>(R.id.user_location).setOnClickListener(ProfileClickListener(0, this))
        findViewById<View>(R.id.stamps_count).setOnClickListener(ProfileClickListener(1, this))
        findViewById<View>(R.id.wishlist_count).setOnClickListener(ProfileClickListener(2, this))

        // Runs for each new user while the activity is at least started. Null counts show as 0.
        viewModel.userLive.observe(this, Observer { user ->
            UserSettingsConfigurer(user).invoke(supportActionBar!!)
            // Missing parts are skipped: city "Lyon" with a null countryName gives "Lyon", and
            // both null give an empty string.
            findViewById<TextView>(R.id.user_location).text = listOfNotNull(user.city, user.countryName).joinToString(", ")
            findViewById<TextView>(R.id.stamps_count).text = getString(R.string.stamps_count, user.totalStamps ?: 0)
            findViewById<TextView>(R.id.wishlist_count).text = getString(R.string.wishlist_count, user.totalWishlistStamps ?: 0)
            findViewById<TextView>(R.id.countries_count).text = getString(R.string.countries_count, user.totalCountries ?: 0)
        })
        // Launched after the observer is in place. viewModelScope is cancelled when the view model
        // is cleared, not when the activity is only recreated.
        viewModel.viewModelScope.launch { ProfileUserFetch(viewModel)() }
    }

    /**
     * Up closes this screen and returns to whatever started it, instead of starting a parent
     * activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Only delegates to findViewById; nothing is cached.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** One ItemListFragment a tab; fragmentTags keeps the tag each was added under. */
    inner class ProfilePagerAdapter(@JvmField val fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // Filled as pages are instantiated. A position not yet shown has no entry, and a fragment
        // without a tag is stored as null.
        @JvmField
        val fragmentTags = HashMap<Int, String?>()

        override fun getCount() = Tabs.Tab.values().size

        // Passes true for the stamps tab and false for the wishlist. FragmentPagerAdapter calls
        // this only when it finds no existing fragment for the position.
        override fun getItem(position: Int): Fragment = ItemListFragment.newInstance(Tabs.Tab.values()[position] == Tabs.Tab.STAMPS)

        override fun getPageTitle(position: Int): CharSequence = getString(Tabs.Tab.values()[position].title)

        // super returns either the fragment the manager restored or a new one from getItem, so the
        // tag recorded is the one the FragmentManager actually holds.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            (super.instantiateItem(container, position) as Fragment).also { fragmentTags[position] = it.tag }
    }

    companion object {
        @JvmStatic
        fun selectTab(screen: ProfileScreen, tab: Tabs.Tab) {
            // The !! throws when the strip has no tab at tab.ordinal, for example before
            // setupWithViewPager has run.
            screen.findViewById<TabLayout>(R.id.tabs).getTabAt(tab.ordinal)!!.select()
        }
    }
}
