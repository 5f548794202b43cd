package app.billing

import com.evrevel.games.rszerotwo.app.AhoyApp
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

class BillingSetupListener(
    private val viewModel: SubViewModel,
    private val billingClient: BillingClient) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any setup result other than OK marks the user as not subscribed.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            /*
             * The billing client is ready: query the subscription details and purchases.
             */
            val skuDetailsMap = LinkedHashMap<String, SkuDetails>()
            val params = SkuDetailsParams.newBuilder()
            val inAppSkuList: List<String> = listOf("robosub")
            params.setSkusList(inAppSkuList)
            // Both queries use the "subs" type, so only subscriptions are looked up.
            params.setType("subs")

            viewModel.viewModelScope.launch {
                viewModel.billingClient.querySkuDetailsAsync(params.build(), SkuDetailsListener(skuDetailsMap, viewModel))
            }

            // Retrieve existing subscription purchases
            val skuType = "subs"
            // One shared handler object receives the results of every purchase query.
            val queryPurchasesListener = PurchaseQueryHandler.INSTANCE
            billingClient.queryPurchasesAsync(skuType, queryPurchasesListener)
        } else  {
            AhoyApp.subscribed = false
        }
        // Runs on both branches. On success both queries are still pending, so this posts whatever
        // subscribed already held.
        viewModel.subStatus.postValue(AhoyApp.subscribed)
    }

    /**
     * Left empty: a disconnect changes neither subStatus nor userSub.
     */
    override fun onBillingServiceDisconnected() {}
}
