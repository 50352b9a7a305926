/*
 * A user's record for one stamp: id, user id, stamp id, an embedded CollectionItem, an optional
 * owned flag, and createdAt and updatedAt strings, mapped to JSON through SerializedName. equals,
 * hashCode and toString cover all seven fields. The parcel form writes them in a fixed order that
 * createFromParcel reads back one for one.
 */
package app.collection;

import android.os.Parcel;
import android.os.Parcelable;

import app.category.CollectionItem;

import com.google.gson.annotations.SerializedName;

import o.t.b.h_2;

public final class UserStamp implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("id")
    public int id;
    @SerializedName("is_owned")
    public Boolean isOwned;
    @SerializedName("stamp")
    public CollectionItem stamp;
    @SerializedName("stamp_id")
    public int stampId;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("user_id")
    public String userId;

    /**
     * h_2.e is called on the four reference arguments, with isOwned alone left out of those calls.
     */
    public UserStamp(int id, String userId, int stampId, CollectionItem stamp, Boolean isOwned, String createdAt, String updatedAt) {
        h_2.e(userId, "userId");
        h_2.e(stamp, "stamp");
        h_2.e(createdAt, "createdAt");
        h_2.e(updatedAt, "updatedAt");
        this.id = id;
        this.userId = userId;
        this.stampId = stampId;
        this.stamp = stamp;
        this.isOwned = isOwned;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserStamp(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", stampId=");
        sb.append(this.stampId);
        sb.append(", stamp=");
        sb.append(this.stamp);
        sb.append(", isOwned=");
        sb.append(this.isOwned);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int idHash = this.id * 31;
        String user = this.userId;
        int updatedAtHash = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, counting
        // null as 0. Example: id 1 with every other field 0 or null gives 1 * 31^6 = 887503681.
        int afterStampId = (((idHash + (user != null ? user.hashCode() : 0)) * 31) + this.stampId) * 31;
        CollectionItem item = this.stamp;
        int afterStamp = (afterStampId + (item != null ? item.hashCode() : 0)) * 31;
        Boolean owned = this.isOwned;
        int afterOwned = (afterStamp + (owned != null ? owned.hashCode() : 0)) * 31;
        String created = this.createdAt;
        int afterCreatedAt = (afterOwned + (created != null ? created.hashCode() : 0)) * 31;
        String updated = this.updatedAt;
        if (updated != null) {
            updatedAtHash = updated.hashCode();
        }
        return afterCreatedAt + updatedAtHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserStamp) {
                UserStamp other = (UserStamp) obj;
                // Fields are compared in declaration order, ints with == and the rest through
                // h_2.a, and the first mismatch ends the check.
                if (this.id == other.id && h_2.a(this.userId, other.userId) && this.stampId == other.stampId
                        && h_2.a(this.stamp, other.stamp) && h_2.a(this.isOwned, other.isOwned)
                        && h_2.a(this.createdAt, other.createdAt) && h_2.a(this.updatedAt, other.updatedAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        h_2.e(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.userId);
        parcel.writeInt(this.stampId);
        // stamp is written with no presence flag, so it must be non-null here or this line throws.
        this.stamp.writeToParcel(parcel, 0);
        Boolean owned = this.isOwned;
        // Writes the flag, then the value: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (owned != null) {
            parcel.writeInt(1);
            parcel.writeInt(owned.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            h_2.e(in, "in");
            UserStamp userStamp;
            // Arguments are evaluated left to right, matching the write order. The inner read runs
            // only when the flag is nonzero, so a null isOwned consumes one int and a present one
            // consumes two.
            userStamp = new UserStamp(in.readInt(), in.readString(), in.readInt(),
                    (CollectionItem) CollectionItem.CREATOR.createFromParcel(in),
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readString(), in.readString());
            return userStamp;
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserStamp[size];
        }
    }
}
