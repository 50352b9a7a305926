/*
 * Carries one purchase between app components as a Parcelable and to the server as a
 * Gson-serialized body whose JSON keys come from the SerializedName annotations. writeToParcel and
 * PurchaseRecordCreator.createFromParcel must use the same field order.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import o.t.b.h_2;

public final class PurchaseRecord implements Parcelable {
    @SerializedName("auto_renewing")
    public boolean autoRenewing;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("purchase_token")
    public String purchaseToken;
    @SerializedName("purchased_at")
    public String purchasedAt;
    public static final Parcelable.Creator CREATOR = new PurchaseRecord.PurchaseRecordCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        h_2.e(parcel, "parcel");
        // The write order is orderId, productId, purchasedAt, purchaseToken, then autoRenewing as
        // 1 or 0; createFromParcel reads back in exactly this order.
        parcel.writeString(orderId);
        parcel.writeString(productId);
        parcel.writeString(purchasedAt);
        parcel.writeString(purchaseToken);
        parcel.writeInt(autoRenewing ? 1 : 0);
    }

    public PurchaseRecord(String orderId, String productId, String purchasedAt, String purchaseToken, boolean autoRenewing) {
        h_2.e(orderId, "orderId");
        h_2.e(productId, "productId");
        h_2.e(purchasedAt, "purchasedAt");
        h_2.e(purchaseToken, "purchaseToken");
        this.orderId = orderId;
        this.productId = productId;
        this.purchasedAt = purchasedAt;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }

    public static final class PurchaseRecordCreator implements Creator {
        public final Object[] newArray(int i) {
            return new PurchaseRecord[i];
        }

        public final Object createFromParcel(Parcel parcel) {
            h_2.e(parcel, "in");
            // The four readString calls fill the orderId, productId, purchasedAt and purchaseToken
            // parameters in order, and any nonzero int becomes true.
            return new PurchaseRecord(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }
    }
}
