/*
 * An immutable value holding one product's listing data plus a canPurchase flag. equals, hashCode
 * and toString all cover the same eight fields, so instances built from identical values compare
 * equal and hash alike.
 */
package app.billing.model;

import o.t.b.h_2;

public final class AugmentedSkuDetails {
    public final boolean canPurchase;
    public final String description;
    public final String originalJson;
    public final String price;
    /**
     * This is a boxed Long, so the amount can be null; a null is compared and hashed like the
     * other nullable fields.
     */
    public final Long priceAmountMicros;
    public final String sku;
    public final String title;
    public final String type;

    /**
     * Only sku is passed to h_2.e; the other strings and priceAmountMicros are stored as given.
     */
    public AugmentedSkuDetails(boolean canPurchase, String sku, String type, String title, String description, String price, Long priceAmountMicros, String originalJson) {
        h_2.e(sku, "sku");
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.originalJson = originalJson;
    }

    public boolean equals(Object obj) {
        // Identity short-circuits to true and any other type yields false; otherwise every field
        // must match, with canPurchase compared by == and the rest through h_2.a.
        if (this != obj) {
            if (obj instanceof AugmentedSkuDetails) {
                AugmentedSkuDetails augmentedSkuDetails = (AugmentedSkuDetails) obj;
                if (this.canPurchase != augmentedSkuDetails.canPurchase || !h_2.a(this.sku, augmentedSkuDetails.sku) || !h_2.a(this.type, augmentedSkuDetails.type) || !h_2.a(this.title, augmentedSkuDetails.title) || !h_2.a(this.description, augmentedSkuDetails.description) || !h_2.a(this.price, augmentedSkuDetails.price) || !h_2.a(this.priceAmountMicros, augmentedSkuDetails.priceAmountMicros) || !h_2.a(this.originalJson, augmentedSkuDetails.originalJson)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields left to right as (acc + fieldHash) * 31, with a null field adding 0 and
     * canPurchase adding 1 or 0; the last field is added without the multiply.
     */
    public int hashCode() {
        boolean canPurchase = this.canPurchase;
        int canPurchaseHash = canPurchase ? 1 : 0;
        int result = canPurchaseHash * 31;
        String sku = this.sku;
        int empty = 0;
        int hashCode = (result
                + (sku != null ? sku.hashCode() : 0)) * 31;
        String type = this.type;
        int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode4 = (hashCode3 + (description != null ? description.hashCode() : 0)) * 31;
        String price = this.price;
        int hashCode5 = (hashCode4 + (price != null ? price.hashCode() : 0)) * 31;
        Long priceAmountMicros = this.priceAmountMicros;
        int hashCode6 = (hashCode5 + (priceAmountMicros != null ? priceAmountMicros.hashCode() : 0)) * 31;
        String originalJson = this.originalJson;
        // Int arithmetic wraps: with canPurchase true and all other fields null, the result is
        // 31^7 = 27512614111, which wraps to 1742810335.
        return hashCode6 + (originalJson != null ? originalJson.hashCode() : empty);
    }

    public String toString() {
        // The output looks like AugmentedSkuDetails(canPurchase=true, sku=..., originalJson=...),
        // with null fields printed as null.
        StringBuilder stringBuilder = new StringBuilder("AugmentedSkuDetails(canPurchase=");
        stringBuilder.append(this.canPurchase);
        stringBuilder.append(", sku=");
        stringBuilder.append(this.sku);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", price=");
        stringBuilder.append(this.price);
        stringBuilder.append(", priceAmountMicros=");
        stringBuilder.append(this.priceAmountMicros);
        stringBuilder.append(", originalJson=");
        stringBuilder.append(this.originalJson);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
