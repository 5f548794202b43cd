// Stand-in for the store's billing library: this store takes no payment.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        /**
         * Unlike the library's builder, which throws without a listener or without
         * enablePendingPurchases(), this one checks neither.
         */
        public BillingClient build() {
            return new i.d.a.a.d(context, listener, pendingPurchases);
        }
    }
}
