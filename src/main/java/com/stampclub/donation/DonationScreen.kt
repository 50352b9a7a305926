/*
 * Shows the donation level from the billing repository's donation LiveData, or the no_donation
 * text while the value is null, and updates whenever the value changes.
 */
package com.stampclub.donation

import android.os.Bundle
import androidx.lifecycle.Observer
import app.billing.BillingScreen
import com.stampclub.R

/** The user's last donation. */
class DonationScreen : BillingScreen() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingRepository.donation.observe(this, Observer {
            showState(if (it == null) getString(R.string.no_donation) else getString(R.string.donation_level, it.level))
        })
    }
}
