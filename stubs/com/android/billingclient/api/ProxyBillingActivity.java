// Stand-in for the store's billing library: this store takes no payment.
package com.android.billingclient.api;

import android.app.Activity;

/** Would carry the store's buy screen; this store never returns one. */
public class ProxyBillingActivity extends Activity {
}
