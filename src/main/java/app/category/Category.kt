/*
 * Holds a category's id, name, optional stamp count and emoji, filled from JSON by Gson and passed
 * between Android components as a Parcelable. The parcel constructor must read values in exactly
 * the order writeToParcel writes them.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category(@SerializedName("id") val id: Int, @SerializedName("name") val name: String, @SerializedName("stamps_count") val stampsCount: Int?, @SerializedName("emoji") val emoji: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Presence flag followed by the value when stampsCount is set
        parcel.writeInt(if (stampsCount != null) 1 else 0)
        stampsCount?.let { parcel.writeInt(it) }
        parcel.writeString(emoji)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // For example, name "Birds" with emoji "🐦" gives "Birds 🐦", while a null or empty emoji
        // gives just "Birds".
        val text = if (emoji.isNullOrEmpty()) { name } else { "$name $emoji" }
        return text.trim()
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
