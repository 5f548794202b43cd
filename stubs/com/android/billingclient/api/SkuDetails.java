// Stand-in for the store's billing library: this store takes no payment.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** One product of the store, read from its JSON. */
public final class SkuDetails {
    /** The JSON text. */
    public final String a;
    /** The parsed JSON. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String getSku() {
        return b();
    }

    /** The subscription period, e.g. P1M. */
    public String a() {
        return b.optString("subscriptionPeriod");
    }

    public String b() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("type");
    }

    public String d() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
