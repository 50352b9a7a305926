/*
 * Opens the app's one private preferences file by its fixed name and stores strings with apply(),
 * which returns before the write reaches disk.
 */
package app.utilities

import android.content.Context
import android.content.SharedPreferences

object PrefsUtils {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.stampclub.prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun putValue(preferences: SharedPreferences, key: String, value: String?) {
        // A null value removes the key instead of storing anything.
        preferences.edit().putString(key, value).apply()
    }
}
