// Stand-in for Google Play Billing (com.android.billingclient, not served), a billing service that
// is not rebuilt here. Its store sells nothing and nobody has paid: there are no purchases until a
// test's own call, completePurchases, makes them. Like the real client it calls its listeners on
// the main thread.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<BillingClient> clients = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener listener;

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests: the user buys these; each client's listener hears of them, as after a purchase flow. */
    public static synchronized void completePurchases(Purchase... purchases) {
        owned.addAll(Arrays.asList(purchases));
        for (BillingClient client : clients) {
            main.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), new ArrayList<>(Arrays.asList(purchases))));
        }
    }

    /** For tests: forgets every purchase and client. */
    public static synchronized void reset() {
        owned.clear();
        clients.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always answers OK, and the connection never drops.
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    /**
     * Returns every held purchase whatever skuType names, whereas Play Billing returns only
     * purchases of that type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(owned));
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        // Always answers OK with an empty list, so no product can ever be found.
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), Collections.emptyList()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    owned.remove(purchase);
                    code = BillingResponseCode.OK;
                    break;
                }
            }
        }
        BillingResult billingResult = result(code);
        main.post(() -> responseListener.onConsumeResponse(billingResult, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult billingResult = result(code);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Response " + code);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The context is ignored and a null listener is accepted, where Play Billing's builder
         * throws IllegalArgumentException; enablePendingPurchases changes nothing.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            synchronized (BillingClient.class) {
                clients.add(client);
            }
            return client;
        }
    }
}
