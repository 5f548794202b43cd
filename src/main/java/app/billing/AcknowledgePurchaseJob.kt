/*
 * Acknowledges a purchase. The caller supplies the builder. When invoked, the job builds the
 * params and hands them to the view model's billing client with a fixed listener. The scope
 * argument is unused.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import kotlinx.coroutines.CoroutineScope

class AcknowledgePurchaseJob(
    private val viewModel: SubViewModel,
    private val purchase: AcknowledgePurchaseParams.Builder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val billingClient = viewModel.billingClient

        // Acknowledge the purchase with the token set on the builder
        val acknowledgePurchaseParams = purchase.build()
        val listener = NoOpPurchaseListener.INSTANCE
        // The client replies to the listener later, so invoke returns before the acknowledgement
        // completes.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
    }
}
