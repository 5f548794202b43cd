// Stand-in for the store's billing library: this store takes no payment.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code: 0 is OK. */
    public int a;
    /** The debug message. */
    public String b = "";

    public int getResponseCode() {
        return a;
    }
}
