// Stand-in for Google Play Billing (com.android.billingclient, not served): a billing service that
// is not rebuilt here. See BillingClient.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
