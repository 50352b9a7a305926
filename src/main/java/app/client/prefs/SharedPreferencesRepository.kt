/*
 * Reads the token from the app's shared preferences and the user id from Firebase Auth, afresh on
 * every call.
 */
package app.client.prefs

import android.content.Context
import app.utilities.PrefsUtils
import com.google.firebase.auth.FirebaseAuth

/**
 * The signed-in user's token, as TokenListener stores it, and id.
 */
class SharedPreferencesRepository(private val context: Context) {
    val accessToken: String?
        get() = PrefsUtils.getPreferences(context).getString("user_token", null)

    fun authToken(): String? = accessToken

    /**
     * null when no user is signed in.
     */
    fun getUserId(): String? = FirebaseAuth.getInstance().currentUser?.uid
}
