/*
 * Exercises the billing database under Robolectric: the text form of a purchase and its parse
 * back, and the purchase table's insert, read and delete cycle. It also covers the two entitlement
 * tables, read through both LiveData and the loader classes. DAO calls are wrapped in offMain, and
 * LiveData values are read with awaitValue.
 */
package app

import androidx.room.RoomSQLiteQuery
import app.billing.DonationLoader
import app.billing.EntitlementDao
import app.billing.StampClubProLoader
import app.billing.model.Donation
import app.billing.model.PurchaseConverter
import app.billing.model.StampClubPro
import com.android.billingclient.api.Purchase
import com.stampclub.billing.LocalBillingDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The billing database under BillingRepository, on a real LocalBillingDatabase. */
@RunWith(RobolectricTestRunner::class)
class BillingDatabaseTest {
    /**
     * The process singleton from getInstance, built with the application Robolectric supplies to
     * this test.
     */
    private val database = LocalBillingDatabase.getInstance(RuntimeEnvironment.getApplication())
    /**
     * The two purchases differ in orderId, productId and token, so the list comparisons below can
     * tell them apart.
     */
    private val coffee = Purchase("""{"orderId":"GPA.1","productId":"coffee","purchaseToken":"t1","purchaseState":0}""", "sig1")
    private val pro = Purchase("""{"orderId":"GPA.2","productId":"stampclub_pro","purchaseToken":"t2","purchaseState":0}""", "sig2")

    @Test
    fun purchaseConverterGoesBothWays() {
        val converter = PurchaseConverter()
        val data = converter.encodePurchase(coffee)
        // The stored form is the purchase's original JSON, then "|", then its signature: coffee
        // becomes its JSON text followed by "|sig1".
        assertEquals(coffee.originalJson + "|sig1", data)
        assertEquals(coffee, converter.parsePurchase(data))
        // Text with no separator throws IndexOutOfBoundsException rather than returning null.
        assertThrows(IndexOutOfBoundsException::class.java) { converter.parsePurchase("no separator") }
    }

    @Test
    fun purchaseTableInsertsReadsAndDeletes() {
        val store = database.purchaseStore()
        // insert takes several purchases at once; the comparison below expects allRecords to
        // return them in insertion order.
        offMain { store.insert(coffee, pro) }
        assertEquals(listOf(coffee, pro), offMain { store.allRecords() }.map { it.purchase })
        // Deleting coffee leaves only pro.
        offMain { store.deletePurchase(coffee) }
        assertEquals(listOf(pro), offMain { store.allRecords() }.map { it.purchase })
        offMain { store.deleteAll() }
        assertTrue(offMain { store.allRecords() }.isEmpty())
    }

    @Test
    fun entitlementsAreRecordedAndLoaded() {
        val dao = database.entitlementDao()
        // Before any write, each loader runs a LIMIT 1 query on its table and gives null.
        assertNull(offMain { load(dao, "stampclub_pro") { StampClubProLoader(dao, it) } })
        assertNull(offMain { load(dao, "donation") { DonationLoader(dao, it) } })

        offMain { dao.recordProEntitlement(StampClubPro(true)) }
        // Each read waits for a LiveData value; the !! fails the test if the row is missing.
        assertEquals(true, awaitValue(dao.proEntitlement())!!.entitled)
        // One row: a second record replaces the first.
        offMain { dao.recordProEntitlement(StampClubPro(false)) }
        assertEquals(false, awaitValue(dao.proEntitlement())!!.entitled)

        // A Donation of level 3 is read back as level 3 through donationEntitlement.
        offMain { dao.insert(Donation(3)) }
        assertEquals(3, awaitValue(dao.donationEntitlement())!!.level)
    }

    /**
     * Builds a SELECT for the first row of table with no bind arguments (hence the 0), wraps it in
     * i.w.j_2, and calls the Callable the loader makes from it.
     */
    private fun load(dao: EntitlementDao, table: String, loader: (i.w.j_2) -> java.util.concurrent.Callable<*>) =
        loader(i.w.j_2(RoomSQLiteQuery.acquire("SELECT * FROM $table LIMIT 1", 0))).call()
}
