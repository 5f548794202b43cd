// Stand-in for the StartApp ads SDK: the ad network is not part of this project.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static final String TAG = "StartAppStandIn";
    private static boolean splash = true;

    public static void disableSplash() {
        splash = false;
    }

    public static void showAd(Context context) {
        Log.i(TAG, "StartApp ad shown" + (StartAppSDK.testAds ? " (test ads)" : "") + (splash ? " after the splash" : ""));
    }
}
