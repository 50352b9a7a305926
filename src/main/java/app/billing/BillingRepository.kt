/*
 * Keeps purchase state in step between the Play billing client and a local database.
 * startDataSourceConnections opens both, and the client then calls back into
 * onBillingSetupFinished and onPurchasesUpdated. Purchases go through processPurchases: PURCHASED
 * ones are stored locally, those whose SKU is in consumableSkus are consumed, and the rest go to
 * handlePurchases for acknowledgement or entitlement. Entitlements are written to the database and
 * read back through the lazy LiveData properties. One-shot results for the UI are posted as Event
 * wrappers on the three MutableLiveData fields.
 */
package app.billing

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.model.AugmentedSkuDetails
import app.billing.model.Donation
import app.billing.model.StampClubPro
import app.util.Event
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.stampclub.billing.LocalBillingDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingRepository(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Lateinit and assigned only in startDataSourceConnections, so every path that uses it
     * (callbacks, queries, consume, acknowledge) needs that call first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * Set either by startDataSourceConnections or by the first read of any lazy LiveData property
     * below; both take it from LocalBillingDatabase.getInstance.
     */
    private lateinit var localCacheBillingClient: LocalBillingDatabase

    /**
     * Billing callbacks set these with value, while messageEvents is set with postValue because it
     * is written from an IO coroutine.
     */
    val purchaseEvents = MutableLiveData<Event<Purchase>>()
    val messageEvents = MutableLiveData<Event<String>>()
    val billingResultEvents = MutableLiveData<Event<BillingResult>>()

    object SkuLists {
        // inAppSkus and consumableSkus hold the same four entries, so every in-app SKU queried at
        // setup is consumed in processPurchases. The order of consumableSkus also sets the
        // donation level.
        val inAppSkus = listOf("coffee", "smoothie", "pizza", "meal")
        val consumableSkus = listOf("coffee", "smoothie", "pizza", "meal")
        val subscriptionSkus = listOf("stampclub_pro", "stampclub_amateur")
    }

    /**
     * Opens the local database and connects to the Play billing service, once.
     */
    fun startDataSourceConnections() {
        // Checks only the billing client, so a database already opened by a lazy property does not
        // make this call return early. Repeat calls do nothing.
        if (this::playStoreBillingClient.isInitialized) return
        localCacheBillingClient = LocalBillingDatabase.getInstance(application)
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // The outcome arrives later, in onBillingSetupFinished or onBillingServiceDisconnected.
        connectToPlayBillingService()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d("Billing", "onBillingSetupFinished successfully")
            // Only in-app SKU details are requested here. The callback logs the result count and
            // keeps nothing.
            querySkuDetailsAsync(BillingClient.SkuType.INAPP, SkuLists.inAppSkus)
        } else {
            Log.d("Billing", billingResult.debugMessage)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        // OK feeds the purchase list into processPurchases, ITEM_ALREADY_OWNED re-reads owned
        // purchases, SERVICE_DISCONNECTED reconnects, and any other code (such as a user cancel)
        // is only logged.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                } else if (purchases.isEmpty()) {
                    Log.d("BillingRepository", "onPurchasesUpdated: null purchase list")
                    // An empty list is passed on as null, which processPurchases handles like an
                    // empty set: pro entitlement is written as false and all stored purchases are
                    // deleted.
                    processPurchases(null)
                } else {
                    processPurchases(purchases.toSet())
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Re-reads both in-app and subscription purchases so that the owned item goes
                // through processPurchases.
                queryPurchasesAsync()
            }
            else -> {
                Log.d("Billing", "Response code ${billingResult.responseCode}: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * The result is always true. startConnection reports success or failure only through this
     * listener's callbacks.
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.d("Billing", "connectToPlayBillingService")
        return playStoreBillingClient.run {
            startConnection(this@BillingRepository)
            true
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("Billing", "onBillingServiceDisconnected")
        // Reconnects at once on every disconnect, with no delay between attempts.
        connectToPlayBillingService()
    }

    /**
     * Handles non-consumable purchases. Acknowledged ones have their entitlement written.
     * Unacknowledged ones are only acknowledged, so their entitlement is written on a later pass,
     * once they come back acknowledged. A null or empty list writes StampClubPro(false).
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases.isNullOrEmpty()) {
            Log.d("BillingRepository", "purchases are null")
            disburseNonConsumableEntitlement(null)
        } else {
            for (purchase in purchases) {
                when (purchase.isAcknowledged) {
                    true -> {
                        disburseNonConsumableEntitlement(purchase)
                    }
                    false -> {
                        // Acknowledge the purchase.
                        acknowledgePurchaseAsync(purchase)
                    }
                }
            }
        }
    }

    /**
     * Calls queryPurchases for INAPP and then SUBS and merges both lists into one set. A null
     * purchasesList adds nothing, and if both are empty, processPurchases gets an empty set and
     * revokes pro.
     */
    private fun queryPurchasesAsync(fromUserInteraction: Boolean = false) {
        Log.d("Billing", "queryPurchasesAsync called")
        val purchases = hashSetOf<Purchase>()
        var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        Log.d("Billing", "queryPurchasesAsync INAPP results: ${result.purchasesList?.size}")
        result.purchasesList?.apply { purchases.addAll(this) }
        result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        Log.d("Billing", "queryPurchasesAsync SUBS results: ${result.purchasesList?.size}")
        result.purchasesList?.apply { purchases.addAll(this) }
        processPurchases(purchases)
    }

    private fun disburseNonConsumableEntitlement(purchase: Purchase?) {
        Log.d("Billing", "disburseNonConsumableEntitlement")
        // Each call starts a new scope with its own Job, not tied to any lifecycle, so nothing
        // here is cancelled with a screen.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            if (purchase == null) {
                val proEntitlement = StampClubPro(false)
                withContext(Dispatchers.IO) {
                    localCacheBillingClient.entitlementDao().recordProEntitlement(proEntitlement)

                }
            } else {
                // Only "stampclub_pro" grants an entitlement. Every other SKU is just removed from
                // the purchase store.
                when (val sku = purchase.sku) {
                    "stampclub_pro" -> {
                        val proEntitlement = StampClubPro(true)
                        withContext(Dispatchers.IO) {
                            localCacheBillingClient.entitlementDao().recordProEntitlement(proEntitlement)
                        }
                        localCacheBillingClient.augmentedSkuDao().setEntitled(sku, !proEntitlement.entitled)
                        Log.d("Billing", "Purchase $sku inserted")

                        // delete the purchase from the local db
                        localCacheBillingClient.purchaseStore().deletePurchase(purchase)
                    }
                    else -> {
                        // delete the purchase from the local db
                        localCacheBillingClient.purchaseStore().deletePurchase(purchase)
                    }
                }
            }
        }
    }

    /**
     * Runs on a fresh IO coroutine. Null or empty input revokes pro and clears stored purchases.
     * Otherwise it keeps PURCHASED entries, stores them, consumes those in consumableSkus and
     * hands the rest to handlePurchases.
     */
    private fun processPurchases(purchasesSet: Set<Purchase>?) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            Log.d("Billing", "processPurchases called")
            if (purchasesSet.isNullOrEmpty()) {
                Log.d("Billing", "purchaseDao delete")
                handlePurchases(null)
                // handlePurchases(null) launches its own coroutine, so the StampClubPro(false)
                // write and deleteAll run independently of each other.
                localCacheBillingClient.purchaseStore().deleteAll()
            } else {
                val validPurchases = HashSet<Purchase>(purchasesSet.size)
                Log.d("Billing", "processPurchases newBatch content $purchasesSet")
                purchasesSet.forEach { purchase ->
                    when (purchase.purchaseState) {
                        // Only PURCHASED entries go on. PENDING ones post a message to the UI, and
                        // any other state is logged and dropped.
                        Purchase.PurchaseState.PURCHASED -> validPurchases.add(purchase)
                        Purchase.PurchaseState.PENDING -> {
                            messageEvents.postValue(Event("Purchase is pending"))
                            Log.d(
                                "Billing",
                                "Received a pending purchase of SKU: ${purchase.sku}"
                            )
                        }
                        else -> {
                            Log.d(
                                "Billing",
                                "Received an UNSPECIFIED_STATE purchase: $purchase"
                            )
                        }
                    }
                }
                val consumables = mutableListOf<Purchase>()
                val others = mutableListOf<Purchase>()
                validPurchases.forEach { purchase ->
                    when (purchase.sku) {
                        in SkuLists.consumableSkus -> {
                            consumables.add(purchase)
                        }
                        else -> {
                            others.add(purchase)
                        }
                    }
                }
                Log.d("Billing", "processPurchases consumables content $consumables")
                Log.d("Billing", "processPurchases non-consumables content $others")
                // Read only so its size can be logged.
                val existingPurchases = localCacheBillingClient.purchaseStore().allRecords()
                Log.d(
                    "Billing",
                    "processPurchases purchases in the lcl db ${existingPurchases.size}"
                )
                // Stored before consume or acknowledge is attempted, so the records exist even if
                // those calls fail.
                localCacheBillingClient.purchaseStore().insert(*validPurchases.toTypedArray())
                // Returns once every consumeAsync call has been issued, without waiting for its
                // result, so handlePurchases may run before any consume finishes.
                handleConsumablePurchasesAsync(consumables)
                handlePurchases(others)
            }
        }
    }

    /**
     * Consumes each of the given purchases through BillingClient.consumeAsync.
     */
    private suspend fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
        Log.d("Billing", "handleConsumablePurchasesAsync called")
        consumables.forEach {
            Log.d("Billing", "handleConsumablePurchasesAsync foreach it is $it")

            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()
            // In the callback, it still refers to the forEach element, because the lambda names
            // its own parameters billingResult and msg.
            playStoreBillingClient.consumeAsync(consumeParams) { billingResult, msg ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d("Billing", "handleDonationPurchasesAsync success: $msg")
                        Log.d(
                            "Billing",
                            "Consumable purchase token has been acknowledged."
                        )
                        purchaseEvents.value = Event(it)
                        // The donation's level is the place of its SKU in the list, from 1.
                        val donation = Donation(SkuLists.consumableSkus.indexOf(it.sku) + 1)
                        // The insert runs on IO inside a new scope, since this callback is not a
                        // coroutine.
                        CoroutineScope(Job() + Dispatchers.IO).launch {
                            localCacheBillingClient.entitlementDao().insert(donation)
                        }
                    }
                    else -> {
                        Log.d(
                            "Billing",
                            "handleConsumablePurchasesAsync consume error: ${billingResult?.responseCode}"
                        )
                    }
                }
            }
        }
    }

    private fun acknowledgePurchaseAsync(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Success posts the purchase on purchaseEvents, and failure posts the BillingResult on
        // billingResultEvents. Nothing is written to the database here.
        playStoreBillingClient.acknowledgePurchase(
            acknowledgePurchaseParams
        ) { billingResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    purchaseEvents.value = Event(purchase)
                }
                else -> {
                    billingResultEvents.value = Event(billingResult)
                }
            }
        }
    }

    private fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ) {
        Log.d("Billing", "querySkuDetailsAsync for $skuType")
        Log.d("Billing", "querySkuDetailsAsync for params${ArrayList(skuList)}")
        playStoreBillingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null
            ) {
                Log.d("Billing", "querySkuDetailsAsync success results size ${skuDetailsList.size}")
            } else {
                Log.d("Billing", "querySkuDetailsAsync error: $skuType ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Like the properties below, this opens the database if needed and returns a DAO LiveData.
     * Reading it before startDataSourceConnections is allowed, and that call later reassigns the
     * same getInstance result.
     */
    val proEntitlement: LiveData<StampClubPro> by lazy {
        if (!this::localCacheBillingClient.isInitialized) {
            this.localCacheBillingClient = LocalBillingDatabase.getInstance(application)
        }
        localCacheBillingClient.entitlementDao().proEntitlement()
    }

    val donation: LiveData<Donation> by lazy {
        if (!this::localCacheBillingClient.isInitialized) {
            this.localCacheBillingClient = LocalBillingDatabase.getInstance(application)
        }
        localCacheBillingClient.entitlementDao().donationEntitlement()
    }

    val proSkuRecord: LiveData<AugmentedSkuDetails> by lazy {
        if (!this::localCacheBillingClient.isInitialized) {
            this.localCacheBillingClient = LocalBillingDatabase.getInstance(application)
        }
        localCacheBillingClient.augmentedSkuDao().skuRecord("stampclub_pro")
    }

    val amateurSkuRecord: LiveData<AugmentedSkuDetails> by lazy {
        if (!this::localCacheBillingClient.isInitialized) {
            this.localCacheBillingClient = LocalBillingDatabase.getInstance(application)
        }
        localCacheBillingClient.augmentedSkuDao().skuRecord("stampclub_amateur")
    }

    /**
     * Loads records only for the consumable SKUs, in the order of consumableSkus.
     */
    val augmentedSkuDetails: LiveData<List<AugmentedSkuDetails>>? by lazy {
        if (!this::localCacheBillingClient.isInitialized) {
            this.localCacheBillingClient = LocalBillingDatabase.getInstance(application)
        }
        localCacheBillingClient.augmentedSkuDao().loadSkuDetails(SkuLists.consumableSkus)
    }
}
