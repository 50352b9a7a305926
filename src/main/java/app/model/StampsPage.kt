package app.model

import app.category.CollectionItem
import com.google.gson.annotations.SerializedName

/** One page of catalog stamps. */
data class StampsPage(@SerializedName("data") val items: List<CollectionItem>?)
