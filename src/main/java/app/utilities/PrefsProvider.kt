/*
 * Gives repositories two preference files: filterPrefs, private to the app, and userPrefs from
 * PrefsUtils; baseParams starts each query map empty, so entries never carry over between
 * requests.
 */
package app.utilities

import android.content.Context
import android.content.SharedPreferences
import c.h.d.j_2

/**
 * The catalog filter and the user's preferences, and the Gson that encodes filter values.
 */
class PrefsProvider(context: Context, @JvmField val gson: j_2) {
    @JvmField
    val filterPrefs: SharedPreferences = context.getSharedPreferences("com.stampclub.filters", Context.MODE_PRIVATE)

    @JvmField
    val userPrefs: SharedPreferences = PrefsUtils.getPreferences(context)

    /** A new map for each request's query. */
    fun baseParams(): HashMap<String, Any> = HashMap()
}
