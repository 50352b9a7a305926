/*
 * One page of user stamps holding total, limit and skip ints plus the list of stamps, mapped to
 * JSON through the SerializedName fields. The parcel form keeps a null list distinct from an empty
 * one.
 */
package app.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import o.t.b.h_2;

public final class PagedUserStamps implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("data")
    public List<UserStamp> data;
    @SerializedName("limit")
    public int limit;
    @SerializedName("skip")
    public int skip;
    @SerializedName("total")
    public int total;

    public PagedUserStamps(int total, int limit, int skip, List<UserStamp> data) {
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
    public void writeToParcel(Parcel parcel, int i) {
        h_2.e(parcel, "parcel");
        parcel.writeInt(this.total);
        parcel.writeInt(this.limit);
        parcel.writeInt(this.skip);
        List<UserStamp> list = this.data;
        // A presence flag comes first so the reader can restore null. Example for two stamps:
        // total, limit, skip, 1, 2, then each stamp's own fields.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (UserStamp userStamp : list) {
                userStamp.writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            h_2.e(in, "in");
            int total = in.readInt();
            int limit = in.readInt();
            int skip = in.readInt();
            ArrayList<UserStamp> list;
            // Reads in write order. Flag 0 gives a null list, while flag 1 with count 0 gives an
            // empty list.
            if (in.readInt() != 0) {
                int count = in.readInt();
                list = new ArrayList<>(count);
                // Counts down from the size that was written, reading one UserStamp per pass.
                for (; count != 0; count--) {
                    list.add((UserStamp) UserStamp.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            return new PagedUserStamps(total, limit, skip, list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PagedUserStamps[size];
        }
    }
}
