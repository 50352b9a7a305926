package app.billing;

import app.billing.model.PurchaseEntry;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Database interactions with the local Purchase record.
 */
public interface PurchaseStore {
    void insert(Purchase... purchases);

    List<PurchaseEntry> allRecords();

    void deleteAll();

    void deletePurchase(Purchase purchase);
}
