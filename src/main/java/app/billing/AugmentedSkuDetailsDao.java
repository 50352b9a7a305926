/*
 * Reads and updates rows of the AugmentedSkuDetails table through Room. setEntitled changes one
 * row's canPurchase flag inside a transaction. skuRecord and loadSkuDetails return LiveData built
 * by the invalidation tracker, which runs the query again through read whenever that table
 * changes, so observers see each setEntitled. read turns every cursor row into an
 * AugmentedSkuDetails.
 */
package app.billing;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing.model.AugmentedSkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SKUs of the store, as kept in the `AugmentedSkuDetails` table, and whether each can be bought.
 */
public final class AugmentedSkuDetailsDao {
    /**
     * The tables whose changes make the live queries run again.
     */
    private static final String[] TABLES = {"AugmentedSkuDetails"};
    private final RoomDatabase database;

    public AugmentedSkuDetailsDao(RoomDatabase database) {
        this.database = database;
    }

    public void setEntitled(String sku, boolean canPurchase) {
        // Room throws here when the calling thread is inside a suspending transaction, as this
        // write blocks.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?");
        // SQLite stores the flag as 1 or 0; read maps any nonzero value back to true.
        statement.bindLong(1, canPurchase ? 1 : 0);
        statement.bindString(2, sku);
        // endTransaction in the finally block closes the transaction even if the update throws;
        // without setTransactionSuccessful the change is rolled back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<AugmentedSkuDetails> skuRecord(String sku) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        query.bindString(1, sku);
        // The same bound query runs again on each table change; false means it is not wrapped in a
        // transaction. With no matching row the value is null.
        return database.getInvalidationTracker().createLiveData(TABLES, false, () -> {
            List<AugmentedSkuDetails> records = read(query);
            return records.isEmpty() ? null : records.get(0);
        });
    }

    public LiveData<List<AugmentedSkuDetails>> loadSkuDetails(List<String> skus) {
        // One placeholder per SKU: two SKUs give ?,? and are bound to positions 1 and 2.
        String placeholders = String.join(",", Collections.nCopies(skus.size(), "?"));
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku IN (" + placeholders + ")", skus.size());
        for (int i = 0; i < skus.size(); i++) {
            query.bindString(i + 1, skus.get(i));
        }
        return database.getInvalidationTracker().createLiveData(TABLES, false, () -> read(query));
    }

    private List<AugmentedSkuDetails> read(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<AugmentedSkuDetails> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // priceAmountMicros may be NULL, so it is checked first and a missing price
                // becomes null rather than a number.
                int micros = cursor.getColumnIndexOrThrow("priceAmountMicros");
                records.add(new AugmentedSkuDetails(
                        cursor.getInt(cursor.getColumnIndexOrThrow("canPurchase")) != 0,
                        cursor.getString(cursor.getColumnIndexOrThrow("sku")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("description")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price")),
                        cursor.isNull(micros) ? null : cursor.getLong(micros),
                        cursor.getString(cursor.getColumnIndexOrThrow("originalJson"))));
            }
            return records;
        } finally {
            cursor.close();
        }
    }
}
