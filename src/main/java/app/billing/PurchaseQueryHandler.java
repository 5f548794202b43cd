/*
 * Turns a purchase query result into the app-wide AhoyApp.subscribed flag: a failed query clears
 * it, and a successful one sets it when any returned purchase is both purchased and acknowledged.
 */
package app.billing;

import com.evrevel.games.rszerotwo.app.AhoyApp;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryHandler implements PurchasesResponseListener {
    public static final PurchaseQueryHandler INSTANCE;

    @Override
    public final void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> list) {
        if (queryResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            AhoyApp.subscribed = false;
        } else {
            // On success the flag is only ever raised here, so if no purchase qualifies it keeps
            // whatever value it already had; pending or unacknowledged purchases never count.
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.isAcknowledged()) {
                    AhoyApp.subscribed = true;
                }
            }
        }
    }

    static {
        final PurchaseQueryHandler instance = new PurchaseQueryHandler();
        INSTANCE = instance;
    }
}
