package app.profile

import com.google.gson.annotations.SerializedName

/** Where the user is: the id of the user's country. */
data class UserLocation(@SerializedName("country_id") val countryId: Int)
