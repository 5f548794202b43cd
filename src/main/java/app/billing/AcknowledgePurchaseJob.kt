package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams

class AcknowledgePurchaseJob(
    private val viewModel: SubViewModel,
    private val purchase: AcknowledgePurchaseParams.Builder) {
    /**
     * The acknowledgement finishes asynchronously; its result arrives only through the listener.
     */
    fun run() {
        val billingClient = viewModel.billingClient

        // Acknowledge the purchase with the token set on the builder
        val acknowledgePurchaseParams = purchase.build()
        // One shared listener object serves every acknowledgement.
        val listener = AcknowledgeListener
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
    }
}
