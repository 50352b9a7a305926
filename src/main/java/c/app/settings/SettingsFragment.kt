/*
 * Builds the settings screen from R.xml.preferences and then attaches click listeners to four of
 * its entries. Help and feedback share one listener class, and upgrade and donation share another.
 * The companion gives those listeners an e-mail sender and the analytics instance, both tied to
 * this fragment.
 */
package c.app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.stampclub.R

/** Help, feedback, the pro upgrade and donations. */
class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // Inflation above must come first, or findPreference returns null and the !! throws; the
        // same happens if the XML lacks a key. The number tells the two uses of each listener
        // class apart.
        findPreference<Preference>("help")!!.onPreferenceClickListener = FeedbackHelpClickListener(0, this)
        findPreference<Preference>("feedback")!!.onPreferenceClickListener = FeedbackHelpClickListener(1, this)
        findPreference<Preference>("upgrade")!!.onPreferenceClickListener = UpgradeDonationClickListener(0, this)
        findPreference<Preference>("donation")!!.onPreferenceClickListener = UpgradeDonationClickListener(1, this)
    }

    companion object {
        /** Starts an e-mail to the app's support address with the subject and body. */
        @JvmStatic
        fun sendEmail(fragment: SettingsFragment, subject: String, body: String) {
            // ACTION_SENDTO with a mailto: URI reaches only apps that handle e-mail; startActivity
            // throws ActivityNotFoundException when none is installed.
            fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.support_email)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body))
        }

        /**
         * requireContext throws if the fragment is not attached, so call this only while it is.
         */
        @JvmStatic
        fun getAnalytics(fragment: SettingsFragment): FirebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
    }
}
