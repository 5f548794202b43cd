/*
 * Acknowledgement callback that ignores the billing result, for callers that acknowledge a
 * purchase without acting on its outcome.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class NoOpPurchaseListener implements AcknowledgePurchaseResponseListener {
    /**
     * Shared instance; the listener holds no state.
     */
    public static final NoOpPurchaseListener INSTANCE = new NoOpPurchaseListener();

    public NoOpPurchaseListener() {
        super();
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

}
