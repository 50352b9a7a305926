/*
 * A stamp as Gson parses it from the catalog's JSON, passed between screens as a Parcelable, such
 * as the stamp extra the lists put on the stamp screen's intent.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A catalog stamp. */
data class CollectionItem(@SerializedName("id") val id: Int, @SerializedName("name") val name: String, @SerializedName("country_id") val countryId: Int, @SerializedName("emission") val emission: String?, @SerializedName("format") val format: String?, @SerializedName("themes") val themes: List<String>?, @SerializedName("series_id") val seriesId: Int?) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; name must have been written
     * non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() != 0) parcel.readInt() else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(countryId)
        parcel.writeString(emission)
        parcel.writeString(format)
        parcel.writeStringList(themes)
        // A nullable Int needs a marker: seriesId 7 is written as 1 then 7, null as a lone 0,
        // which the reading constructor checks before reading a value.
        parcel.writeInt(if (seriesId != null) 1 else 0)
        seriesId?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild the stamp from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CollectionItem> {
        override fun createFromParcel(parcel: Parcel): CollectionItem {
            return CollectionItem(parcel)
        }

        override fun newArray(size: Int): Array<CollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
