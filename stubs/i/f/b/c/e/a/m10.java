// Stand-in for the mobile ads SDK's adapter registry: the ad network is not part of this project.
package i.f.b.c.e.a;

import android.content.Context;

public final class m10 {
    public static m10 a;

    public void a(Context context, String applicationCode) {}
}
