// Stand-in for the StartApp ads SDK: the ad network is not part of this project.
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    static boolean testAds;

    public static void setTestAdsEnabled(boolean enabled) {
        testAds = enabled;
    }
}
