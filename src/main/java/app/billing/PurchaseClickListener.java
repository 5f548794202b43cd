/*
 * Starts a purchase on click for the SkuDetails in the fragment's SubInfo, and does nothing while
 * no SubInfo is set. The item goes into a one-element list, which is checked and stored in an
 * i.d.a.a.f_2. A chain of guards on the view model's billing client then runs, and each failing
 * guard reports through its e method and returns. Past the guards, a request task (g0 with an
 * extra-params Bundle, or z without) is submitted through g, and its Future is awaited for up to
 * 5000 ms inside onClick. An OK bundle's BUY_INTENT goes to ProxyBillingActivity; non-OK codes,
 * timeouts and exceptions from the wait are reported through e.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evrevel.games.rszerotwo.subscription.SubscriptionFragment;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import i.d.a.a.g0;
import i.d.a.a.t;
import i.d.a.a.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseClickListener implements View.OnClickListener {
  public final SubscriptionFragment fragment;

  public PurchaseClickListener(final SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    final SubscriptionFragment fragment = this.fragment;
    final SubInfo subInfo = fragment.subInfo;
    // Until a non-null SubInfo has been stored on the fragment, the click is ignored.
    if (subInfo != null) {
      final SubViewModel viewModel = (SubViewModel) fragment.viewModelLazy.getValue();
      final SkuDetails sku = subInfo.skuDetails;
      final Activity activity = fragment.requireActivity();
      final ArrayList<SkuDetails> skuList = new ArrayList<>();
      skuList.add(sku);
      if (skuList.isEmpty()) {
        throw new IllegalArgumentException("SkuDetails must be provided.");
      }
      // A null skuDetails in SubInfo ends here with IllegalArgumentException, which onClick does
      // not catch.
      final int size = skuList.size();
      for (int index = 0; index < size; index++) {
        if (skuList.get(index) == null) {
          throw new IllegalArgumentException("SKU cannot be null.");
        }
      }
      // Each item is compared with the first. A pair passes if either c() value is
      // "play_pass_subs"; otherwise the c() values, and in the second loop the d() values, must
      // match.
      if (skuList.size() > 1) {
        final SkuDetails firstSkuDetails = skuList.get(0);
        final String firstType = firstSkuDetails.c();
        final int typeCount = skuList.size();
        for (int index = 0; index < typeCount; index++) {
          final SkuDetails skuDetails = skuList.get(index);
          if (!firstType.equals("play_pass_subs") && !skuDetails.c().equals("play_pass_subs") && !firstType.equals(skuDetails.c())) {
            throw new IllegalArgumentException("SKUs should have the same type.");
          }
        }
        final String firstPackage = firstSkuDetails.d();
        final int packageCount = skuList.size();
        for (int index = 0; index < packageCount; index++) {
          final SkuDetails skuDetails = skuList.get(index);
          if (!firstType.equals("play_pass_subs") && !skuDetails.c().equals("play_pass_subs")
              && !firstPackage.equals(skuDetails.d())) {
            throw new IllegalArgumentException("All SKUs must have the same package name.");
          }
        }
      }
      final i.d.a.a.f_2 flowParams = new i.d.a.a.f_2();
      // Field a is true only when the first item's d() string is non-empty, and the other fields
      // stay at null, 0 or false.
      flowParams.a = !skuList.get(0).d().isEmpty();
      flowParams.b = null;
      flowParams.d = null;
      flowParams.c = null;
      flowParams.e = 0;
      flowParams.f = skuList;
      flowParams.g = false;
      final i.d.a.a.d billingClient = (i.d.a.a.d) viewModel.billingClient;
      // When a() is false, e receives t.m and no request is built.
      if (!billingClient.a()) {
        billingClient.e(t.m);
        return;
      }
      // The rest of the method reads items from this copy of f. firstSku and skuType come from its
      // first entry and drive the subs check, the logs and the task.
      final ArrayList<SkuDetails> purchaseList = new ArrayList<>();
      purchaseList.addAll(flowParams.f);
      final SkuDetails firstSku = purchaseList.get(0);
      final String skuType = firstSku.c();
      // Only the exact value "subs" is gated by h_3; "play_pass_subs" or any other value passes
      // this check.
      if (skuType.equals("subs") && !billingClient.h_3) {
        i.f.b.c.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
        billingClient.e(t.o);
        return;
      }
      // With the defaults set above, this always equals flowParams.a. For example, a non-empty
      // first d() makes it true, and then j must be set to get past the next guard.
      final boolean hasExtraParams;
      if (flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) {
        hasExtraParams = true;
      }
      else {
        hasExtraParams = false;
      }
      if (hasExtraParams && !billingClient.j) {
        i.f.b.c.e.e.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
        billingClient.e(t.g);
        return;
      }
      if (purchaseList.size() > 1 && !billingClient.o) {
        i.f.b.c.e.e.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
        billingClient.e(t.p);
        return;
      }
      // Joins each item's String.valueOf form with ", " between neighbours, so two items give "A,
      // B" with no trailing separator. The result is used only in log messages.
      String skuString = "";
      for (int index = 0; index < purchaseList.size(); index++) {
        final String prefix = String.valueOf(skuString);
        final String item = String.valueOf(purchaseList.get(index));
        skuString = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
        if (index < purchaseList.size() - 1) {
          skuString = String.valueOf(skuString).concat(", ");
        }
      }
      // The capacity 41 is the 28 characters of "Constructing buy intent for " plus the 13 of ",
      // item type: ", so the builder does not have to grow.
      i.f.b.c.e.e.a.e("BillingClient",
          new StringBuilder(String.valueOf(skuString).length() + 41 + skuType.length())
              .append("Constructing buy intent for ").append(skuString)
              .append(", item type: ").append(skuType).toString());
      final Future future;
      // With j set, the Bundle carries the version string from b plus only those optional keys
      // whose values are present. Without j, a z task is built from just the first item and its
      // type.
      if (billingClient.j) {
        final Bundle extraParams = new Bundle();
        extraParams.putString("playBillingLibraryVersion", billingClient.b);
        // With the defaults above this is 0, so prorationMode is left out of the Bundle.
        final int prorationMode = flowParams.e;
        if (prorationMode != 0) {
          extraParams.putInt("prorationMode", prorationMode);
        }
        if (!TextUtils.isEmpty(flowParams.b)) {
          extraParams.putString("accountId", flowParams.b);
        }
        if (!TextUtils.isEmpty(flowParams.d)) {
          extraParams.putString("obfuscatedProfileId", flowParams.d);
        }
        if (flowParams.g) {
          extraParams.putBoolean("vr", true);
        }
        if (!TextUtils.isEmpty(null)) {
          extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
        }
        if (!TextUtils.isEmpty(flowParams.c)) {
          extraParams.putString("oldSkuPurchaseToken", flowParams.c);
        }
        if (!TextUtils.isEmpty(null)) {
          extraParams.putString("oldSkuPurchaseId", null);
        }
        if (!TextUtils.isEmpty(null)) {
          extraParams.putString("paymentsPurchaseParams", null);
        }
        if (billingClient.k && billingClient.p) {
          extraParams.putBoolean("enablePendingPurchases", true);
        }
        // Four of these lists get one entry per item, so index i in each refers to the same item.
        // skuDetailsTokens collects only non-empty tokens and can be shorter.
        final ArrayList<String> skuDetailsTokens = new ArrayList<>();
        final ArrayList<String> offerIdTokens = new ArrayList<>();
        final ArrayList<String> offerIds = new ArrayList<>();
        final ArrayList<Integer> offerTypes = new ArrayList<>();
        final ArrayList<String> serializedDocIds = new ArrayList<>();
        final int purchaseCount = purchaseList.size();
        // Each flag records whether at least one item had a non-empty or non-zero value. A list is
        // put into the Bundle only when its flag is set, so the key stays absent when every entry
        // is empty.
        boolean hasOfferIdToken = false;
        boolean hasOfferId = false;
        boolean hasOfferType = false;
        boolean hasSerializedDocId = false;
        for (int index = 0; index < purchaseCount; index++) {
          final SkuDetails skuDetails = purchaseList.get(index);
          if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
            skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
          }
          String offerIdToken = "";
          // offer_id_token is read by parsing a into a new JSONObject, whereas the other values
          // come from b.
          try {
            offerIdToken = new JSONObject(skuDetails.a).optString("offer_id_token");
          }
          catch (JSONException ex) {
            // an unparsable entry keeps an empty offer id token
          }
          final String offerId = skuDetails.b.optString("offer_id");
          // optInt gives 0 for a missing offer_type, and 0 leaves hasOfferType false.
          final int offerType = skuDetails.b.optInt("offer_type");
          final String serializedDocId = skuDetails.b.optString("serializedDocid");
          offerIdTokens.add(offerIdToken);
          hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
          offerIds.add(offerId);
          hasOfferId |= !TextUtils.isEmpty(offerId);
          offerTypes.add(offerType);
          hasOfferType |= offerType != 0;
          hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
          serializedDocIds.add(serializedDocId);
        }
        if (!skuDetailsTokens.isEmpty()) {
          extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
        }
        // An offer id token on any item requires m. Without it, e receives t.h and the purchase
        // stops before any task is submitted.
        if (hasOfferIdToken) {
          if (!billingClient.m) {
            billingClient.e(t.h);
            return;
          }
          extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
        }
        if (hasOfferId) {
          extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
        }
        if (hasOfferType) {
          extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
        }
        if (hasSerializedDocId) {
          extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
        }
        boolean hasPackageName = false;
        // This is the same non-empty d() test that set flowParams.a, so a package name here always
        // goes with hasExtraParams being true.
        if (!TextUtils.isEmpty(firstSku.d())) {
          extraParams.putString("skuPackageName", firstSku.d());
          hasPackageName = true;
        }
        if (!TextUtils.isEmpty(null)) {
          extraParams.putString("accountName", null);
        }
        if (purchaseList.size() > 1) {
          final ArrayList<String> additionalSkus = new ArrayList<>(purchaseList.size() - 1);
          final ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseList.size() - 1);
          // Items after the first go into additionalSkus (from b()) and additionalSkuTypes (from
          // c()) at matching positions; firstSku is passed to the task separately.
          for (int index = 1; index < purchaseList.size(); index++) {
            additionalSkus.add(purchaseList.get(index).b());
            additionalSkuTypes.add(purchaseList.get(index).c());
          }
          extraParams.putStringArrayList("additionalSkus", additionalSkus);
          extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
        }
        // PROXY_PACKAGE is read from the hosting activity's launch intent. When it is present, its
        // versionName comes from the package manager reached through billingClient.e, and "package
        // not found" is stored if the lookup throws NameNotFoundException.
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
          final String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
          extraParams.putString("proxyPackage", proxyPackage);
          try {
            extraParams.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
          }
          catch (PackageManager.NameNotFoundException ex) {
            extraParams.putString("proxyPackageVersion", "package not found");
          }
        }
        // The first matching rule wins: n with a package name gives 15, else k gives 9, else g
        // gives 7, else 6. For example, k set with no package name yields 9 even when n is set.
        final int apiVersion;
        if (billingClient.n && hasPackageName) {
          apiVersion = 15;
        }
        else if (billingClient.k) {
          apiVersion = 9;
        }
        else if (flowParams.g) {
          apiVersion = 7;
        }
        else {
          apiVersion = 6;
        }
        // Both branches pass g the same 5000L that bounds the wait on the Future below.
        future = billingClient.g(new g0(billingClient, apiVersion, firstSku, skuType, flowParams, extraParams), 5000L, null, billingClient.c);
      }
      else {
        future = billingClient.g(new z(billingClient, firstSku, skuType), 5000L, null, billingClient.c);
      }
      try {
        // get blocks onClick for up to 5000 ms; a TimeoutException lands in the first catch and
        // reports t.n.
        final Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
        final int responseCode = i.f.b.c.e.e.a.a(bundle, "BillingClient");
        final String debugMessage = i.f.b.c.e.e.a.d(bundle, "BillingClient");
        // A non-OK code is wrapped with its debug message in a new BillingResult and handed to e,
        // the same route the early guards use.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
          i.f.b.c.e.e.a.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
          final BillingResult billingResult = new BillingResult();
          billingResult.a = responseCode;
          billingResult.b = debugMessage;
          billingClient.e(billingResult);
          return;
        }
        // The PendingIntent from the bundle is passed on under the same BUY_INTENT key and handed
        // to ProxyBillingActivity rather than started here.
        final Intent intent = new Intent(activity, ProxyBillingActivity.class);
        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
        activity.startActivity(intent);
      }
      catch (TimeoutException | CancellationException ex) {
        // The capacity 68 is 39 characters for "Time out while launching billing flow: ", 11 for
        // "; for sku: " and 18 for "; try to reconnect". Timeouts and cancellation report t.n, not
        // the t.m used below.
        i.f.b.c.e.e.a.f("BillingClient",
            new StringBuilder(String.valueOf(skuString).length() + 68)
                .append("Time out while launching billing flow: ; for sku: ").append(skuString)
                .append("; try to reconnect").toString());
        billingClient.e(t.n);
        return;
      }
      catch (Exception ex) {
        // The capacity 69 is 40 + 11 + 18 characters of the fixed text. Any other exception from
        // get, the bundle helpers or startActivity reports t.m, the same result as a failed a()
        // check.
        i.f.b.c.e.e.a.f("BillingClient",
            new StringBuilder(String.valueOf(skuString).length() + 69)
                .append("Exception while launching billing flow: ; for sku: ").append(skuString)
                .append("; try to reconnect").toString());
        billingClient.e(t.m);
        return;
      }
    }
  }
}
