/*
 * Loads the banner once, on the first global layout pass. It sets the ad unit and works out a
 * width in dp from the container, or from the screen while the container is still zero wide. It
 * then derives a height bounded by the screen height and hands that size and an AdManager request
 * to the AdView. fragment.bannerShown is the shared flag that stops later passes from loading
 * again.
 */
package app.ads.fullscreen;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evrevel.mods.rszerotwo.R;
import com.google.android.gms.ads.AdView;

import i.f.b.c.a.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class BannerSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AdFragment fragment;
    public final AdView adView;
    public final FrameLayout container;

    public BannerSizeListener(AdFragment fragment, AdView adView, FrameLayout container) {
        this.fragment = fragment;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {

        AdFragment fragment = this.fragment;
        AdView adView = this.adView;
        FrameLayout container = this.container;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        Intrinsics.checkNotNullParameter(container, "$container");

        // Global layout fires on every layout pass, so this flag makes the rest run once for as
        // long as bannerShown stays true.
        if (fragment.bannerShown) return;
        fragment.bannerShown = true;

        adView.setAdUnitId(fragment.getString(R.string.banner_ad));

        Display display = fragment.requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int adWidth;
        float density;
        float widthPixels = container.getWidth();

        // A container that has not been measured yet reports 0, so the full screen width is used
        // instead.
        if (widthPixels == 0.0F) {
            adWidth = outMetrics.widthPixels;
        } else {
            adWidth = (int) widthPixels;
        }

        density = outMetrics.density;
        // Converts pixels to dp, truncating; for example 1080 px at density 2.75 gives 392 dp.
        adWidth = (int) ((float) adWidth / density);

        Context context = fragment.requireContext();
        g_2 adSize;
        int heightPixels;

        Context outerContext;
        Context innerContext;
        DisplayMetrics displayMetrics;
        Configuration configuration;

        // The -1 marks a screen height that could not be read, and it stays -1 if the resources,
        // display metrics or configuration are null.
        int heightInDp = -1;

        outerContext = context.getApplicationContext();

        if (outerContext != null) {
            innerContext = context.getApplicationContext();
        } else {
            innerContext = context;
        }

        Resources resources = innerContext.getResources();

        if (resources != null) {
            displayMetrics = resources.getDisplayMetrics();

            if (displayMetrics != null) {
                configuration = resources.getConfiguration();

                if (configuration != null) {
                    heightPixels = displayMetrics.heightPixels;
                    heightInDp = Math.round((float) heightPixels / displayMetrics.density);
                }
            }
        }

        if (heightInDp == -1) {
            adSize = g_2.i_4;
        } else {
            // The cap is 15% of the screen height in dp and never more than 90; for example 800 dp
            // gives 120, capped to 90, while 400 dp gives 60.
            int maxHeight = Math.min(90, Math.round((float) heightInDp * 0.15f));
            int idealHeight;
            // Width bands: up to 432 dp scales 50 per 320, 433 to 526 is fixed at 68, 527 to 632
            // scales 60 per 468, 633 to 655 is fixed at 81, and above 655 scales 90 per 728. For
            // example 392 dp gives round(61.25) = 61.
            if (adWidth <= 655) {
                if (adWidth <= 632) {
                    if (adWidth <= 526) {
                        if (adWidth <= 432) {
                            idealHeight = Math.round(((float) adWidth / 320.0f) * 50.0f);
                        } else {
                            idealHeight = 68;
                        }
                    } else {
                        idealHeight = Math.round(((float) adWidth / 468.0f) * 60.0f);
                    }
                } else {
                    idealHeight = 81;
                }
            } else {
                idealHeight = Math.round(((float) adWidth / 728.0f) * 90.0f);
            }
            // The ideal height is clamped to the cap and then raised to at least 50; an ideal of
            // 61 gives 61 with a cap of 90, and gives 50 with a cap of 45.
            adSize = new g_2(adWidth, Math.max(Math.min(idealHeight, maxHeight), 50));
        }

        adSize.n = true;

        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnchoredAdaptiveBannerAdSize(\n            requireContext(),\n            adWidth\n        )");

        adView.setAdSize(adSize);

        // The load comes last, after the unit id and size have been set on the view.
        adView.a(AdManager.INSTANCE.createAdRequest());

    }
}
