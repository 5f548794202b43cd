// Stand-in for the store's billing library: this store takes no payment.
// The store's client: it connects at once, lists the products of store.json, holds the purchases
// that a test adds to purchases, and answers each request on the main thread.
package i.d.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONArray;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d extends BillingClient {
    /** The purchases the store holds. */
    public static final List<Purchase> purchases = new ArrayList<>();
    private static final ExecutorService requests = Executors.newCachedThreadPool();

    /** The library's version. */
    public final String b = "4.0.0";
    /** The main thread's handler: every answer comes there. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** What this client supports: subscriptions, extra params, and so on. */
    public final boolean h_3 = true, j = true, k = true, m = true, n = true, o = true;
    /** Pending purchases enabled. */
    public final boolean p;
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    public d(Context context, PurchasesUpdatedListener listener, boolean pendingPurchases) {
        this.e = context;
        this.listener = listener;
        this.p = pendingPurchases;
    }

    /** Whether the client is connected. */
    public boolean a() {
        return connected;
    }

    /** Hands a purchase flow's result to the PurchasesUpdatedListener. */
    public void e(BillingResult result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** Runs a request off the main thread; the caller waits for it with its own timeout. */
    public Future<?> g(Callable<?> request, long timeout, Runnable onTimeout, Handler handler) {
        return requests.submit(request);
    }

    @Override
    public void startConnection(BillingClientStateListener setupListener) {
        // Unlike the Play billing library, which binds to the Google Play Store's billing service
        // and reports the outcome later, this stub marks itself connected at once and always
        // reports OK.
        connected = true;
        c.post(() -> setupListener.onBillingSetupFinished(t.l));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        BillingResult result = t.l;
        // Products come from the bundled store.json resource, not from Google Play; a missing or
        // unreadable file gives the disconnected result with an empty list.
        try (InputStream in = d.class.getResourceAsStream("/com/android/billingclient/api/store.json")) {
            JSONArray products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                SkuDetails details = new SkuDetails(products.getJSONObject(i).toString());
                if (details.c().equals(params.getType()) && params.getSkusList().contains(details.b())) found.add(details);
            }
        } catch (Exception error) {
            result = t.m;
        }
        BillingResult answer = result;
        c.post(() -> detailsListener.onSkuDetailsResponse(answer, found));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        // skuType is ignored here, so every held purchase comes back, whereas the Play billing
        // library returns only purchases of the requested type.
        List<Purchase> held = new ArrayList<>(purchases);
        c.post(() -> purchasesListener.onQueryPurchasesResponse(t.l, held));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult result = t.q;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledge();
                result = t.l;
            }
        }
        BillingResult answer = result;
        c.post(() -> ackListener.onAcknowledgePurchaseResponse(answer));
    }
}
