// Stand-in for the store's billing library: this store takes no payment.
package i.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** A buy request: this store takes no payment, so it answers BILLING_UNAVAILABLE. */
public class z implements Callable<Bundle> {
    final d client;
    final SkuDetails sku;
    final String type;

    public z(d client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "This store takes no payment: " + sku.getSku() + " is not sold.");
        return answer;
    }
}
