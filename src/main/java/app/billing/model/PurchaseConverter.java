/*
 * Encodes a Purchase as its original JSON and signature joined by '|', and splits such a string
 * back into the two Purchase constructor arguments.
 */
package app.billing.model;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.text.StringsKt;

import o.t.b.h_2;

/**
 * Converts a [Purchase] to and from its stored string form.
 */
public final class PurchaseConverter {
    public final String encodePurchase(Purchase purchase) {
        h_2.e(purchase, "purchase");
        return purchase.getOriginalJson() + "|" + purchase.getSignature();
    }

    public final Purchase parsePurchase(String data) {
        try {
            h_2.e(data, "data");
            char[] delimiters = new char[]{'|'};
            // split entry
            List<String> parts = StringsKt.split(data, new String[]{String.valueOf(delimiters[0])}, false, 0);
            // For "{json}|sig" the split gives ["{json}", "sig"]; a string without '|' has one
            // part, so get(1) throws.
            return new Purchase(parts.get(0), parts.get(1));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions such as the Purchase constructor's
        // JSONException escape unwrapped.
        throw (T) thrown;
    }
}
