// Stand-in for the store's billing library: this store takes no payment.
package i.d.a.a;

import com.android.billingclient.api.BillingResult;

/** The store's fixed results. */
public final class t {
    public static final BillingResult g = result(-2, "Client does not support extra params.");
    public static final BillingResult h = result(-2, "Client does not support offer id tokens.");
    public static final BillingResult l = result(0, "");
    public static final BillingResult m = result(-1, "Service connection is disconnected.");
    public static final BillingResult n = result(-3, "Timeout communicating with service.");
    public static final BillingResult o = result(-2, "Client does not support subscriptions.");
    public static final BillingResult p = result(-2, "Client does not support multi-item purchases.");
    public static final BillingResult q = result(8, "Item is not owned by the user.");

    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }
}
