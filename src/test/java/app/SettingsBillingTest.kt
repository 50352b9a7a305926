/*
 * Tests the settings entries and the billing screens they open. start clears BillingClient and the
 * local billing database before any screen runs. It then opens CatalogScreen, waits for the user's
 * token and opens the settings from the menu. open clicks a preference, checks which screen the
 * intent targets, starts that screen and keeps its controller. closeLast can then wait for the
 * screen's backend posts and tear it down. Purchases come in through
 * BillingClient.completePurchases, and state waits until the billing_state label shows the
 * expected text.
 */
package app

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import app.billing.BillingRepository
import app.billing.BillingScreen
import app.billing.PurchaseViewModel
import backend.BackendServer
import c.app.settings.SettingsFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.stampclub.R
import com.stampclub.billing.LocalBillingDatabase
import com.stampclub.donation.DonationScreen
import com.stampclub.stamp.CatalogScreen
import com.stampclub.upgrade.UpgradeScreen
import kotlinx.coroutines.Job
import app.utilities.PrefsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs 8 and 9: the settings and the billing screens they open, through the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsBillingTest {
    private val backend = signedInBackend()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var catalog: CatalogScreen
    /**
     * Controllers of the opened billing screens, kept in the order they were opened; closeLast
     * always takes the newest one.
     */
    private val screens = mutableListOf<ActivityController<out BillingScreen>>()

    @Before
    fun start() {
        BillingClient.reset()
        // clearAllTables is a Room call, so it runs off the main thread and finishes before
        // CatalogScreen starts.
        offMain { LocalBillingDatabase.getInstance(context).clearAllTables() }
        catalog = Robolectric.buildActivity(CatalogScreen::class.java).setup().get()
        waitFor("the token") { PrefsUtils.getPreferences(context).contains("user_token") }
        shadowOf(catalog).clickMenuItem(R.id.settings)
        // The settings fragment appears asynchronously after the menu click; settings() gives null
        // until it is added.
        waitFor("the settings") { settings() != null }
    }

    @After
    fun stop() = stopBackend(backend)

    private fun settings() = catalog.supportFragmentManager.fragments.firstOrNull { it is SettingsFragment } as SettingsFragment?

    /** Clicks the preference and gives the intent it started. */
    private fun click(key: String): Intent {
        settings()!!.findPreference<Preference>(key)!!.performClick()
        // The intent is the one the preference's click started; a preference that started nothing
        // fails here.
        return shadowOf(catalog).nextStartedActivity
    }

    private fun <T : BillingScreen> open(screen: Class<T>, key: String): T =
        Robolectric.buildActivity(screen, click(key).also { assertEquals(screen.name, it.component!!.className) }).setup()
            .also { screens += it }.get()

    /** Closes the screen opened last, once any purchase it posts has reached the backend. */
    private fun closeLast() {
        val screen = screens.removeAt(screens.size - 1)
        // Only a screen that posted holds its PurchaseViewModel: the provider can make none itself.
        runCatching { ViewModelProvider(screen.get()).get(PurchaseViewModel::class.java) }.getOrNull()?.let { model ->
            val posts = model.viewModelScope.coroutineContext[Job]!!
            waitFor("its posts") { posts.children.none() }
        }
        // Lifecycle calls in the order Android makes them; destroying only after the wait keeps a
        // running post from being cut off.
        screen.pause().stop().destroy()
    }

    private fun state(screen: Activity, text: String) {
        val view = screen.findViewById<TextView>(R.id.billing_state)
        waitFor(text) { view.text == text }
    }

    private fun purchase(sku: String, token: String, state: Int = 0, acknowledged: Boolean = true) = Purchase(
        """{"orderId":"GPA.$token","productId":"$sku","purchaseToken":"$token","purchaseTime":1765879200000,"purchaseState":$state,"acknowledged":$acknowledged,"autoRenewing":false}""",
        "signature")

    @Test
    fun helpAndFeedbackStartMailsWithTheirSubjectsAndBodies() {
        // Each entry pairs a preference key with the mail subject, which includes the user's
        // email, and the body, which starts with the app version line.
        for ((key, subject, body) in listOf(
            Triple("help", "Help with Stamp Club - ${BackendServer.USER_EMAIL}", "App version - 1.0.0\nI need help with"),
            Triple("feedback", "Feedback on Stamp Club - ${BackendServer.USER_EMAIL}", "App version - 1.0.0\nI have some feedback"))) {
            val mail = click(key)
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:" + context.getString(R.string.support_email), mail.dataString)
            assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals(body, mail.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun upgradeIsLoggedAndWithoutPurchasesProIsNotActive() {
        val events = FirebaseAnalytics.getInstance(context).events
        // Earlier events are cleared, so the list below holds only what opening the upgrade screen
        // logged.
        events.clear()
        val upgrade = open(UpgradeScreen::class.java, "upgrade")
        assertEquals(listOf("UPGRADE_CLICKED"), events.map { it.first })
        state(upgrade, context.getString(R.string.pro_inactive))
    }

    @Test
    fun proIsAcknowledgedThenRecorded() {
        val upgrade = open(UpgradeScreen::class.java, "upgrade")
        val repository = koin().get<BillingRepository>()
        BillingClient.completePurchases(purchase("stampclub_pro", "pro-1", acknowledged = false))
        assertEquals("pro-1", awaitValue(repository.purchaseEvents)!!.content.purchaseToken)
        // An unacknowledged purchase still reaches purchaseEvents, but pro stays inactive.
        state(upgrade, context.getString(R.string.pro_inactive))

        BillingClient.completePurchases(purchase("stampclub_pro", "pro-2"))
        // An acknowledged purchase of the same product switches the label to pro_active.
        state(upgrade, context.getString(R.string.pro_active))
    }

    @Test
    fun donationIsConsumedRecordedAndPostedToTheBackendOnce() {
        val donation = open(DonationScreen::class.java, "donation")
        state(donation, context.getString(R.string.no_donation))
        BillingClient.completePurchases(purchase("pizza", "pizza-1"))
        // The "pizza" purchase shows as donation level 3.
        state(donation, context.getString(R.string.donation_level, 3))
        waitFor("the backend's purchase") { backend.purchases(BackendServer.USER_ID).isNotEmpty() }
        assertEquals(mapOf("order_id" to "GPA.pizza-1", "product_id" to "pizza", "purchased_at" to "2025-12-16T10:00:00Z",
            "purchase_token" to "pizza-1", "auto_renewing" to false), backend.purchases(BackendServer.USER_ID).single())

        // Closing waits for pending posts, so a second post of the same purchase would already
        // have reached the backend. Reopening both screens then shows the count staying at 1.
        closeLast()
        open(UpgradeScreen::class.java, "upgrade")
        closeLast()
        open(DonationScreen::class.java, "donation")
        closeLast()
        assertEquals(1, backend.purchases(BackendServer.USER_ID).size)
    }

    @Test
    fun pendingPurchaseGivesThePendingMessage() {
        val upgrade = open(UpgradeScreen::class.java, "upgrade")
        // A purchase with state 4 gives the pending message rather than a change of state.
        BillingClient.completePurchases(purchase("stampclub_pro", "pro-3", state = 4))
        val message = upgrade.findViewById<TextView>(R.id.billing_message)
        waitFor("the pending message") { message.text == "Purchase is pending" }
    }
}
