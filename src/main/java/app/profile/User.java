/*
 * Holds one user profile as decoded from JSON by Gson and lets it pass between Android components
 * as a Parcel. The serialized names tie each field to a response key. The constructor fixes the
 * argument order that the parcel reader relies on, and writeToParcel and ParcelCreator must walk
 * the eighteen fields in that same order. Equality, hashing and the text form each cover every
 * field, so a new field has to be added to all of these methods.
 */
package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class User implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild a User from a parcel; it is raw-typed,
     * so callers cast its result, as UserPage does.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("bio")
    public String bio;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("disabled")
    public Boolean disabled;
    @SerializedName("email")
    public String email;
    @SerializedName("email_verified")
    public Boolean emailVerified;
    @SerializedName("id")
    public String id;
    @SerializedName("last_signin_at")
    public String lastSigninAt;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("photo_url")
    public String photoUrl;
    /**
     * The four totals are boxed like the two flags and parcel the same way: a 1 followed by the
     * value, or a lone 0 for null.
     */
    @SerializedName("total_collections")
    public Integer totalCollections;
    @SerializedName("total_countries")
    public Integer totalCountries;
    @SerializedName("total_stamps")
    public Integer totalStamps;
    @SerializedName("total_stamps_wishlist")
    public Integer totalWishlistStamps;
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Parameter order, not field declaration order, is what createFromParcel reproduces when
     * reading back. id, city, country, countryName and bio go through the same helper call before
     * any field is set.
     */
    public User(String id, String email, Boolean emailVerified, String name, String photoUrl, String phone, Boolean disabled, String lastSigninAt, String createdAt, String updatedAt, Integer totalStamps, Integer totalCountries, Integer totalWishlistStamps, Integer totalCollections, String city, String country, String countryName, String bio) {
        o.t.b.h_2.e(id, "id");
        o.t.b.h_2.e(city, "city");
        o.t.b.h_2.e(country, "country");
        o.t.b.h_2.e(countryName, "countryName");
        o.t.b.h_2.e(bio, "bio");
        this.id = id;
        this.email = email;
        this.emailVerified = emailVerified;
        this.name = name;
        this.photoUrl = photoUrl;
        this.phone = phone;
        this.disabled = disabled;
        this.lastSigninAt = lastSigninAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.totalStamps = totalStamps;
        this.totalCountries = totalCountries;
        this.totalWishlistStamps = totalWishlistStamps;
        this.totalCollections = totalCollections;
        this.city = city;
        this.country = country;
        this.countryName = countryName;
        this.bio = bio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true at once for the same instance. Otherwise the object must be a User whose
        // eighteen fields each pass the same pairwise helper, and the first mismatch stops the
        // chain.
        return this == obj || ((obj instanceof User) && o.t.b.h_2.a(this.id, ((User) obj).id) && o.t.b.h_2.a(this.email, ((User) obj).email) && o.t.b.h_2.a(this.emailVerified, ((User) obj).emailVerified) && o.t.b.h_2.a(this.name, ((User) obj).name) && o.t.b.h_2.a(this.photoUrl, ((User) obj).photoUrl) && o.t.b.h_2.a(this.phone, ((User) obj).phone) && o.t.b.h_2.a(this.disabled, ((User) obj).disabled) && o.t.b.h_2.a(this.lastSigninAt, ((User) obj).lastSigninAt) && o.t.b.h_2.a(this.createdAt, ((User) obj).createdAt) && o.t.b.h_2.a(this.updatedAt, ((User) obj).updatedAt) && o.t.b.h_2.a(this.totalStamps, ((User) obj).totalStamps) && o.t.b.h_2.a(this.totalCountries, ((User) obj).totalCountries) && o.t.b.h_2.a(this.totalWishlistStamps, ((User) obj).totalWishlistStamps) && o.t.b.h_2.a(this.totalCollections, ((User) obj).totalCollections) && o.t.b.h_2.a(this.city, ((User) obj).city) && o.t.b.h_2.a(this.country, ((User) obj).country) && o.t.b.h_2.a(this.countryName, ((User) obj).countryName) && o.t.b.h_2.a(this.bio, ((User) obj).bio));
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int bioHash = 0;
        // Folds the fields as ((h(id) * 31 + h(email)) * 31 + ...) + h(bio), with null counting as
        // 0 and int overflow wrapping silently. A User with every field null hashes to 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String email = this.email;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        Boolean emailVerified = this.emailVerified;
        result = (result + (emailVerified != null ? emailVerified.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String photoUrl = this.photoUrl;
        result = (result + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31;
        String phone = this.phone;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        Boolean disabled = this.disabled;
        result = (result + (disabled != null ? disabled.hashCode() : 0)) * 31;
        String lastSigninAt = this.lastSigninAt;
        result = (result + (lastSigninAt != null ? lastSigninAt.hashCode() : 0)) * 31;
        String createdAt = this.createdAt;
        result = (result + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        String updatedAt = this.updatedAt;
        result = (result + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31;
        Integer totalStamps = this.totalStamps;
        result = (result + (totalStamps != null ? totalStamps.hashCode() : 0)) * 31;
        Integer totalCountries = this.totalCountries;
        result = (result + (totalCountries != null ? totalCountries.hashCode() : 0)) * 31;
        Integer totalWishlistStamps = this.totalWishlistStamps;
        result = (result + (totalWishlistStamps != null ? totalWishlistStamps.hashCode() : 0)) * 31;
        Integer totalCollections = this.totalCollections;
        result = (result + (totalCollections != null ? totalCollections.hashCode() : 0)) * 31;
        String city = this.city;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        String country = this.country;
        result = (result + (country != null ? country.hashCode() : 0)) * 31;
        String countryName = this.countryName;
        result = (result + (countryName != null ? countryName.hashCode() : 0)) * 31;
        String bio = this.bio;
        // bio is added last without a trailing multiply, so a User with only bio set hashes to
        // exactly bio.hashCode().
        if (bio != null) {
            bioHash = bio.hashCode();
        }
        return result + bioHash;
    }

    @Override
    public String toString() {
        // Labels use the JSON spelling for the first ten fields and Java field names from
        // totalStamps on; null fields print as the text null.
        StringBuilder sb = new StringBuilder("User(id=");
        sb.append(this.id);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", email_verified=");
        sb.append(this.emailVerified);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", photo_url=");
        sb.append(this.photoUrl);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", disabled=");
        sb.append(this.disabled);
        sb.append(", last_signin_at=");
        sb.append(this.lastSigninAt);
        sb.append(", created_at=");
        sb.append(this.createdAt);
        sb.append(", updated_at=");
        sb.append(this.updatedAt);
        sb.append(", totalStamps=");
        sb.append(this.totalStamps);
        sb.append(", totalCountries=");
        sb.append(this.totalCountries);
        sb.append(", totalWishlistStamps=");
        sb.append(this.totalWishlistStamps);
        sb.append(", totalCollections=");
        sb.append(this.totalCollections);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", countryName=");
        sb.append(this.countryName);
        sb.append(", bio=");
        sb.append(this.bio);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        o.t.b.h_2.e(parcel, "parcel");
        // Strings are written directly, since Parcel.writeString accepts null; the boxed values
        // need the flag scheme below.
        parcel.writeString(this.id);
        parcel.writeString(this.email);
        Boolean emailVerified = this.emailVerified;
        // A present Boolean becomes two ints, 1 then 1 or 0, while null becomes a single 0, so the
        // reader must check the flag before reading a value.
        if (emailVerified != null) {
            parcel.writeInt(1);
            parcel.writeInt(emailVerified.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.name);
        parcel.writeString(this.photoUrl);
        parcel.writeString(this.phone);
        Boolean disabled = this.disabled;
        if (disabled != null) {
            parcel.writeInt(1);
            parcel.writeInt(disabled.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.lastSigninAt);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
        Integer totalStamps = this.totalStamps;
        // Numbers use the same scheme: a totalStamps of 12 writes 1, 12, and null writes only 0.
        if (totalStamps != null) {
            parcel.writeInt(1);
            parcel.writeInt(totalStamps.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer totalCountries = this.totalCountries;
        if (totalCountries != null) {
            parcel.writeInt(1);
            parcel.writeInt(totalCountries.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer totalWishlistStamps = this.totalWishlistStamps;
        if (totalWishlistStamps != null) {
            parcel.writeInt(1);
            parcel.writeInt(totalWishlistStamps.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer totalCollections = this.totalCollections;
        if (totalCollections != null) {
            parcel.writeInt(1);
            parcel.writeInt(totalCollections.intValue());
        } else {
            parcel.writeInt(0);
        }
        // The last four strings close the record, in the same order as the final four constructor
        // arguments.
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.countryName);
        parcel.writeString(this.bio);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            o.t.b.h_2.e(in, "in");
            User user;
            // Java evaluates constructor arguments left to right, so these reads happen in exactly
            // the order writeToParcel wrote them. Each ternary reads the presence flag first and
            // reads a value only when that flag is non-zero, leaving null otherwise.
            user = new User(in.readString(), in.readString(),
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readString(), in.readString(),
                    in.readString(), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readString(),
                    in.readString(), in.readString(), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readString(),
                    in.readString(), in.readString());
            return user;
        }

        @Override
        public final Object[] newArray(int size) {
            // Typed array so framework code can store Users in it.
            return new User[size];
        }
    }
}
