// Stand-in for the mobile ads SDK's ad error: the ad network is not part of this project.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
