// Stand-in for the mobile ads SDK's logger: the ad network is not part of this project.
package i.f.b.c.b;

import android.util.Log;

public final class i_2 {
    private static final String TAG = "Ads";

    public static void d3(String message) {
        Log.i(TAG, message);
    }

    public static void v3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
