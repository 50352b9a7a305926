package app.billing;

/**
 * Database interactions with the local Purchase record.
 */
public interface PurchaseStore {
}
