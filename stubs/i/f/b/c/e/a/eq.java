// Stand-in for the mobile ads SDK's initialization status: the ad network is not part of this project.
package i.f.b.c.e.a;

import java.util.Collections;
import java.util.Map;

public final class eq implements i.f.b.c.a.w.b {
    private final gq settings;

    public eq(gq settings) {
        this.settings = settings;
    }

    @Override
    public Map<String, Boolean> a() {
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds", settings.f);
    }
}
