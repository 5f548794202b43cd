// Stand-in for the mobile ads SDK's flags: the ad network is not part of this project.
package i.f.b.c.e.a;

import android.content.Context;

public final class qr {
    /** Whether initialisation is available in this session. */
    public static final ir<Boolean> c3 = new ir<>(true);

    public static void a(Context context) {}
}
