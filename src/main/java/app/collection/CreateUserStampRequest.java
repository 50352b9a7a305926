/*
 * Request body for creating a user stamp, holding a stamp id and an owned flag under the JSON
 * names stamp_id and is_owned. It can also be passed as a Parcelable. Equality, hashing and
 * parcelling all use just these two fields.
 */
package app.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import o.t.b.h_2;

public final class CreateUserStampRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("is_owned")
    public boolean isOwned;
    @SerializedName("stamp_id")
    public int stampId;

    public CreateUserStampRequest(int stampId, boolean isOwned) {
        this.stampId = stampId;
        this.isOwned = isOwned;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CreateUserStampRequest(stampId=");
        sb.append(this.stampId);
        sb.append(", isOwned=");
        sb.append(this.isOwned);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Example: stampId 7 with isOwned true gives 7 * 31 + 1 = 218, and the same id with false
        // gives 217.
        int hashCode = this.stampId * 31;
        boolean owned = this.isOwned;
        return hashCode + (owned ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreateUserStampRequest) {
            CreateUserStampRequest createUserStampRequest = (CreateUserStampRequest) obj;
            return this.stampId == createUserStampRequest.stampId && this.isOwned == createUserStampRequest.isOwned;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        h_2.e(parcel, "parcel");
        parcel.writeInt(this.stampId);
        // The flag travels as an int, 1 or 0, written after the id, and createFromParcel reads the
        // two values back in that same order.
        parcel.writeInt(this.isOwned ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            h_2.e(in, "in");
            // Java evaluates arguments left to right, so the id is read before the flag, and any
            // nonzero int becomes true.
            return new CreateUserStampRequest(in.readInt(), in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CreateUserStampRequest[size];
        }
    }
}
