/*
 * Wraps a Purchase with a row id for purchase_table; rowId starts at 0, which PurchaseDao's insert
 * turns into NULL.
 */
package app.billing.model;

import com.android.billingclient.api.Purchase;

import o.t.b.h_2;

public final class PurchaseEntry {
    public int rowId;
    public final Purchase purchase;

    public PurchaseEntry(Purchase data) {
        h_2.e(data, "data");
        this.purchase = data;
        String token = this.purchase.getPurchaseToken();
        h_2.d(token, "data.purchaseToken");
        String sku = this.purchase.getSku();
        h_2.d(sku, "data.sku");

    }

    public boolean equals(Object other) {
        // Equality follows the wrapped Purchase alone, and a PurchaseEntry also equals a bare
        // Purchase that matches its purchase.
        return other instanceof PurchaseEntry ? h_2.a(this.purchase, ((PurchaseEntry) other).purchase) : (other instanceof Purchase ? h_2.a(this.purchase, other) : false);
    }

    public int hashCode() {
        return this.purchase.hashCode();
    }
}
