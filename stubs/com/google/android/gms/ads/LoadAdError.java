// Stand-in for the mobile ads SDK's load error: the ad network is not part of this project.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
