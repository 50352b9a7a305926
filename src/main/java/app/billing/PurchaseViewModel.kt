/*
 * Sends a completed purchase to a backend. postPurchase copies the order id, SKU, token and
 * auto-renew flag into a PurchaseRecord, formats the purchase time as a UTC timestamp, and posts
 * it with the stored auth token. All of this runs on the repository's dispatcher.
 */
package app.billing

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.TimeZone

class PurchaseViewModel(
    private val purchaseRepository: PurchaseRepository
) : BaseViewModel() {

    fun postPurchase(purchase: Purchase) =
        viewModelScope.launch {
            // The work runs on purchaseRepository.dispatcher, and the Job from launch is returned
            // to the caller.
            withContext(purchaseRepository.dispatcher) {

                val playStoreOrderId = purchase.orderId
                val productId = purchase.sku
                val productToken = purchase.purchaseToken
                val purchaseTime = purchase.purchaseTime
                // The Z is a quoted literal, so UTC must be set explicitly. purchaseTime is in
                // epoch milliseconds, and 0 formats as 1970-01-01T00:00:00Z.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                val purchaseDate = formatter.format(purchaseTime)
                val autoRenewing = purchase.isAutoRenewing
                val purchaseRecord = PurchaseRecord(
                    playStoreOrderId,
                    productId,
                    purchaseDate,
                    productToken,
                    autoRenewing
                )
                val token = purchaseRepository.sharedPreferencesRepository.authToken()
                purchaseRepository.purchaseService.postPurchase(token!!, purchaseRecord)
            }
        }
}
