/*
 * Interface through which billing code stores a pro purchase and observes both entitlements as
 * LiveData; only pro is written here.
 */
package app.billing;

import androidx.lifecycle.LiveData;

import app.billing.model.Donation;
import app.billing.model.StampClubPro;

/**
 * The entitlements the user has bought: pro, and the level of the last donation.
 */
public interface EntitlementStore {
    void recordProEntitlement(StampClubPro stampClubPro);

    LiveData<StampClubPro> proEntitlement();

    LiveData<Donation> donationEntitlement();
}
