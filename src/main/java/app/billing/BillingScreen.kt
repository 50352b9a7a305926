/*
 * Base activity for billing: subclasses share the single injected repository, and onCreate must
 * run before showState, since it sets the layout both text views live in. Both observers are tied
 * to the activity's lifecycle and stop when it is destroyed.
 */
package app.billing

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.stampclub.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A screen of the billing repository: it starts it, posts each purchase it reports to the backend
 * and shows its messages, each once whichever screen reads it first; showState shows what the user
 * is entitled to.
 */
abstract class BillingScreen : AppCompatActivity() {
    protected val billingRepository: BillingRepository by inject()
    private val purchaseViewModel: PurchaseViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing)
        billingRepository.startDataSourceConnections()
        // getContentIfNotHandled gives null once another observer took the event, so each purchase
        // reaches postPurchase once.
        billingRepository.purchaseEvents.observe(this, Observer { it.getContentIfNotHandled()?.let(purchaseViewModel::postPurchase) })
        billingRepository.messageEvents.observe(this, Observer {
            it.getContentIfNotHandled()?.let { message -> findViewById<TextView>(R.id.billing_message).text = message }
        })
    }

    /**
     * Writes into the layout set in onCreate.
     */
    fun showState(text: String) {
        findViewById<TextView>(R.id.billing_state).text = text
    }
}
