/*
 * The view model owns one BillingClient, built from the app instance, whose purchase updates go to
 * a listener tied to this view model.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.android.billingclient.api.BillingClient

class SubViewModel : ViewModel() {
    /**
     * BillingSetupListener posts AhoyApp.subscribed here after each setup attempt.
     */
    val subStatus = MutableLiveData<Boolean>()
    @JvmField val skuDetailsLive = MutableLiveData<SubInfo>()
    @JvmField val billingClient: BillingClient = BillingClient.newBuilder(AhoyApp.instance)
        .setListener(PurchaseQueryListener(this))
        .enablePendingPurchases()
        .build()
}
