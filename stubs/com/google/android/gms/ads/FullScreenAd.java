// Stand-in for the mobile ads SDK's full-screen ads: the ad network is not part of this project.
// A load with a non-empty unit id succeeds at once, an empty one fails; show() reports the ad
// shown and then dismissed, as if the user closed it at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public abstract class FullScreenAd {
    public static final String TAG = "AdsStandIn";
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The error a load of the given unit reports, or null when it succeeds. */
    protected static LoadAdError loadError(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? new LoadAdError(1, "Empty ad unit id") : null;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Log.i(TAG, getClass().getSimpleName() + " shown: " + adUnitId);
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
