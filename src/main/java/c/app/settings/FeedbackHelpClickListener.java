/*
 * Builds a help or feedback e-mail from the settings screen. The kind picks the subject prefix and
 * the opening line of the body, and the signed-in Firebase user's e-mail is appended to the
 * subject. The message is handed to SettingsFragment.sendEmail using the fragment held in target.
 */
package c.app.settings;

import androidx.preference.Preference;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

// kind 0 sends a help e-mail, 1 sends a feedback e-mail
public final class FeedbackHelpClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    /**
     * Held as Object and cast to SettingsFragment on every click, so any other type fails with a
     * ClassCastException.
     */
    public final Object target;

    public FeedbackHelpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference it) {
        switch (this.kind) {
            case 0:
                FirebaseAuth instance = FirebaseAuth.getInstance();
                // With no signed-in user, string concatenation appends the literal text null to
                // the subject.
                FirebaseUser user = instance.getCurrentUser();
                SettingsFragment.sendEmail((SettingsFragment) this.target, "Help with Stamp Club - " + (user != null ? user.getEmail() : null), "App version - 1.0.0\nI need help with");
                // Returning true marks the click as handled.
                return true;
            case 1:
                FirebaseAuth instance2 = FirebaseAuth.getInstance();
                FirebaseUser user2 = instance2.getCurrentUser();
                SettingsFragment.sendEmail((SettingsFragment) this.target, "Feedback on Stamp Club - " + (user2 != null ? user2.getEmail() : null), "App version - 1.0.0\nI have some feedback");
                return true;
            default:
                throw null;
        }
    }
}
