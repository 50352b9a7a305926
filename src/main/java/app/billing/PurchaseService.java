/*
 * A Retrofit API that posts a PurchaseRecord to the purchases endpoint with an Authorization
 * header.
 */
package app.billing;

public interface PurchaseService {

    @retrofit2.http.POST("purchases")
    Object postPurchase(@retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Body PurchaseRecord purchaseRecord, kotlin.coroutines.Continuation<? super PurchaseRecord> continuation);
}
