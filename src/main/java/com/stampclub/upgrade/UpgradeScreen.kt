/*
 * Shows pro_active only when the stored entitlement exists and entitled is true. A null
 * entitlement or entitled false shows pro_inactive, and the text updates whenever the LiveData
 * changes.
 */
package com.stampclub.upgrade

import android.os.Bundle
import androidx.lifecycle.Observer
import app.billing.BillingScreen
import com.stampclub.R

/** Whether the user has Stamp Club Pro. */
class UpgradeScreen : BillingScreen() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingRepository.proEntitlement.observe(this, Observer {
            showState(getString(if (it?.entitled == true) R.string.pro_active else R.string.pro_inactive))
        })
    }
}
