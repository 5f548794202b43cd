/*
 * Reacts to purchase updates from the billing client: every purchased item carrying the "robosub"
 * SKU marks the user subscribed, and any such purchase still unacknowledged gets an
 * acknowledgement started on the view model's coroutine scope. The view model is captured at
 * construction and supplies both that scope and the job's context.
 */
package app.billing;

import androidx.lifecycle.ViewModelKt;

import com.evrevel.games.rszerotwo.app.AhoyApp;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseQueryListener implements PurchasesUpdatedListener {
    public final SubViewModel viewModel;

    public PurchaseQueryListener(SubViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        SubViewModel viewModel = this.viewModel;
        // A null list or any non-OK code, such as a user cancel, leaves the subscription flag
        // untouched.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                ArrayList<String> skus = purchase.getSkus();
                for (String sku : skus) {
                    if (Intrinsics.areEqual(sku, "robosub")
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Acknowledge a purchased subscription that has not been acknowledged yet
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken());
                            // The acknowledgement runs as a job tied to the view model's lifetime,
                            // and the flag below is set without waiting for that job to finish or
                            // checking its result.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new AcknowledgePurchaseJob(viewModel, params));
                        }
                        AhoyApp.subscribed = true;
                    }
                }
            }
        }
    }
}
