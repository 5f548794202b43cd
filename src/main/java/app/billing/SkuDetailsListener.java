/*
 * Collects SKU details for the "robosub" product into a map supplied by the caller, then publishes
 * them to the view model's skuDetailsLive together with the current subscription flag. The map
 * outlives each response, so an entry stored earlier can still be published when a later OK
 * response lacks it.
 */
package app.billing;

import com.evrevel.games.rszerotwo.app.AhoyApp;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final SubViewModel listener;
    public final Map skuDetailsMap;

    public SkuDetailsListener(final Map skuDetailsMap, final SubViewModel listener) {
        super();
        this.skuDetailsMap = skuDetailsMap;
        this.listener = listener;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        final Map skuDetailsMap = this.skuDetailsMap;
        final SubViewModel listener = this.listener;
        int n;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            n = 1;
        }
        else {
            n = 0;
        }
        // n ends at 0 only for an OK result with a non-null, non-empty list; for example, OK with
        // an empty list gives n = 1, and the whole response is skipped.
        if (n != 0 && list != null && !list.isEmpty()) {
            n = 0;
        }
        else {
            n = 1;
        }
        if (n == 0) {
            final Object iterator = list.iterator();
            while (true) {
                while (((Iterator) iterator).hasNext()) {
                    final Object next = ((Iterator)iterator).next();
                    final SkuDetails key = (SkuDetails)next;
                    if (Intrinsics.areEqual(key.getSku(), (Object) "robosub")) {
                        final String sku = key.getSku();
                        skuDetailsMap.put(sku, (Object)key);
                    }
                }
                // The outer loop always exits after one pass, once the iterator is drained.
                break;
            }
            final SkuDetails skuDetails = (SkuDetails)skuDetailsMap.get("robosub");
            if (skuDetails == null) {
                return;
            }
            // AhoyApp.subscribed is read at this moment and stored in the SubInfo as a plain
            // boolean rather than read live.
            listener.skuDetailsLive.setValue(new SubInfo(AhoyApp.subscribed, skuDetails));
        }
    }
}
