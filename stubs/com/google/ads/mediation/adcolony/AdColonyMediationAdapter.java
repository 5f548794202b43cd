// Stand-in for the AdColony mediation adapter: the ad network is not part of this project.
package com.google.ads.mediation.adcolony;

import i.a.a.l_2;

public class AdColonyMediationAdapter {
    private static final l_2 appOptions = new l_2();

    public static l_2 getAppOptions() {
        return appOptions;
    }
}
