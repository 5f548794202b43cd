package app.ads;

import android.view.View;

import com.evrevel.games.rszerotwo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * On every click, an interstitial is requested first and the content panels are toggled second;
 * the view is not read.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {

        MainActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.requestInterstitialAd();
        activity.toggleContentPanels();
    }
}
