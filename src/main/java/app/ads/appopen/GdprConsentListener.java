/*
 * Handles the consent callback by writing fixed consent values to two ad SDKs: AdColony's app
 * options get a required flag and a consent string, and AppLovin is told the user has consented.
 * The status argument is not read.
 */
package app.ads.appopen;

import com.evrevel.games.rszerotwo.app.AhoyApp;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;

import i.a.a.l_2;
import i.a.a.s3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class GdprConsentListener implements i.f.b.c.a.w.c {

    public final AhoyApp app;

    public GdprConsentListener(AhoyApp app) {
        this.app = app;
    }

    @Override
    public final void a(i.f.b.c.a.w.b status) {

        AhoyApp app = this.app;

        Intrinsics.checkNotNullParameter(app, "this$0");

        l_2 appOptions = AdColonyMediationAdapter.getAppOptions();
        String str;
        Intrinsics.checkNotNullExpressionValue(appOptions, "getAppOptions()");
        // The key is built at run time as gdpr_required; Locale.ENGLISH keeps the lowercasing the
        // same whatever the device locale.
        str = "GDPR".toLowerCase(Locale.ENGLISH) + "_required";
        s3.k(appOptions.d, str, true);

        str = "GDPR".toLowerCase(Locale.ENGLISH) + "_consent_string";
        s3.e(appOptions.d, str, "1");

        AppLovinPrivacySettings.setHasUserConsent(true, app);
    }
}
