/*
 * Sends two settings entries to other screens. Kind 0 logs an UPGRADE_CLICKED analytics event and
 * then starts UpgradeScreen; kind 1 starts DonationScreen without logging. Both launch from the
 * SettingsFragment stored in target.
 */
package c.app.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import com.stampclub.donation.DonationScreen;
import com.stampclub.upgrade.UpgradeScreen;

// kind 0 opens the upgrade screen, 1 opens the donation screen
public final class UpgradeDonationClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object target;

    public UpgradeDonationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // The intent's context comes from getActivity, so the fragment must be attached to
                // its activity when the click arrives.
                settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), DonationScreen.class));
                return true;
            }
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        // The event is logged with an empty parameter Bundle before the upgrade screen starts.
        SettingsFragment.getAnalytics(settingsFragment).logEvent("UPGRADE_CLICKED", new Bundle());
        settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), UpgradeScreen.class));
        return true;
    }
}
