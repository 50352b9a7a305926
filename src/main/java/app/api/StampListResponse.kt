package app.api

import app.category.Category
import com.google.gson.annotations.SerializedName

/** The catalog's themes. */
data class StampListResponse(@SerializedName("data") val data: List<Category>?)
