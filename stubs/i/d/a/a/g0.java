// Stand-in for the store's billing library: this store takes no payment.
package i.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

/** A buy request with extra params; answered as z is. */
public final class g0 extends z {
    final int apiVersion;
    final f_2 params;
    final Bundle extras;

    public g0(d client, int apiVersion, SkuDetails sku, String type, f_2 params, Bundle extras) {
        super(client, sku, type);
        this.apiVersion = apiVersion;
        this.params = params;
        this.extras = extras;
    }
}
