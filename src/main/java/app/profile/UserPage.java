/*
 * Wraps one batch of users, as returned by the users call, together with its total, limit and skip
 * counts. It parcels the batch by nesting each User's own parcel record.
 */
package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public final class UserPage implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("data")
    public ArrayList<User> data;
    @SerializedName("limit")
    public int limit;
    @SerializedName("skip")
    public int skip;
    @SerializedName("total")
    public int total;

    public UserPage(int total, int limit, int skip, ArrayList<User> data) {
        this.total = total;
        this.limit = limit;
        this.skip = skip;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        o.t.b.h_2.e(parcel, "parcel");
        parcel.writeInt(this.total);
        parcel.writeInt(this.limit);
        parcel.writeInt(this.skip);
        // Layout is total, limit, skip, then a list flag; with two users the tail reads 1, 2 and
        // then two complete User records.
        Collection<User> collection = this.data;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            for (User user : collection) {
                user.writeToParcel(parcel, 0);
            }
            // Returns early so the null-list 0 flag is not also written.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            o.t.b.h_2.e(in, "in");
            int total = in.readInt();
            int limit = in.readInt();
            int skip = in.readInt();
            ArrayList<User> list;
            if (in.readInt() != 0) {
                // The count presizes the list and drives the loop. Each User is read with
                // User.CREATOR, which consumes exactly the fields User.writeToParcel wrote,
                // keeping the next record aligned.
                int count = in.readInt();
                list = new ArrayList<>(count);
                for (; count != 0; count--) {
                    list.add((User) User.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            return new UserPage(total, limit, skip, list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserPage[size];
        }
    }
}
