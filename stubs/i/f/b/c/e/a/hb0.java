// Stand-in for the mobile ads SDK's main-thread handler: the ad network is not part of this project.
package i.f.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

public final class hb0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
