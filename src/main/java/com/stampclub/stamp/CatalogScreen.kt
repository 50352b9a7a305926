/*
 * Hosts CatalogFragment in R.id.container and asks Firebase for a fresh ID token for the signed-in
 * user. Each themes value passes through the injected j_2 and is stored under total_themes. The
 * first location seen becomes home_country. Stamps are requested at once and again when
 * home_country is first saved, while the themes and location loads run in the view model's scope.
 * Menu items swap fragments into the same container with back-stack entries, or start
 * ProfileScreen.
 */
package com.stampclub.stamp

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.catalog.CatalogFragment
import app.catalog.CatalogThemesLoad
import app.catalog.CatalogUserLocationLoad
import app.catalog.CatalogViewModel
import app.catalog.TokenListener
import app.themes.ThemesFragment
import app.utilities.PrefsProvider
import app.utilities.PrefsUtils
import c.app.settings.SettingsFragment
import c.h.d.j_2
import com.google.firebase.auth.FirebaseAuth
import com.stampclub.R
import com.stampclub.profile.ProfileScreen
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the catalog of stamps. It keeps the signed-in user's token, loads the themes and
 * the user's location, and leads to the other screens through its menu.
 */
class CatalogScreen : AppCompatActivity() {
    private val viewModel: CatalogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catalog)
        // Only on a fresh start: after recreation the FragmentManager restores CatalogFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, CatalogFragment()).commit()
        }
        // getIdToken(true) forces a refresh from the server. With no signed-in user, the safe
        // calls skip it and no listener runs.
        FirebaseAuth.getInstance().currentUser?.getIdToken(true)?.addOnCompleteListener(TokenListener<Any>(this))

        val userPrefs = get<PrefsProvider>().userPrefs
        viewModel.themes.observe(this, Observer { themes ->
            PrefsUtils.putValue(PrefsUtils.getPreferences(this), "total_themes", get<j_2>().g(themes))
        })
        // The user's country is the catalog's until the user picks another.
        viewModel.selectedStamp.observe(this, Observer { location ->
            if (!userPrefs.contains("home_country")) {
                userPrefs.edit().putInt("home_country", location.countryId).apply()
                // Reloads now that the home country exists.
                viewModel.requestStamps()
            }
        })
        // This request can run before any home country is known; the observer above requests again
        // once one is saved.
        viewModel.requestStamps()
        viewModel.viewModelScope.launch { CatalogThemesLoad(viewModel)() }
        viewModel.viewModelScope.launch { CatalogUserLocationLoad(viewModel)() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.catalog, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Themes and settings replace the catalog in the same container and go on the back
            // stack, so Back brings the catalog back.
            R.id.themes -> supportFragmentManager.beginTransaction()
                .replace(R.id.container, ThemesFragment())
                .addToBackStack(null)
                .commit()
            R.id.profile -> startActivity(Intent(this, ProfileScreen::class.java))
            R.id.settings -> supportFragmentManager.beginTransaction()
                .replace(R.id.container, SettingsFragment())
                .addToBackStack(null)
                .commit()
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only by the three handled items; any other item returns super's answer.
        return true
    }
}
