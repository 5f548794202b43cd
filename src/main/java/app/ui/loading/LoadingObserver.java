/*
 * Reacts to the subscription Boolean on the loading screen. A non-subscriber triggers loads of an
 * interstitial ad and an app-open ad, whose callbacks ignore the outcome. Every emission then
 * launches a new LoadingJob in the fragment's lifecycle scope, using the fragment's own coroutine
 * context.
 */
package app.ui.loading;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.evrevel.games.rszerotwo.other.LoadingFragment;

import app.ads.fullscreen.AdManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadingObserver implements Observer {
    public final LoadingFragment fragment;

    public LoadingObserver(final LoadingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingFragment fragment = this.fragment;
        final Boolean subscribed = (Boolean)o;
        if (!subscribed) {
            Context context = fragment.requireContext();
            AdManager.INSTANCE.loadInterstitialAd(context, NoOpCallback.INSTANCE);
            Context context1 = fragment.requireContext();
            AdManager.INSTANCE.loadOpenAd(context1, NoOpCallback.INSTANCE);
        }
        // The job is started without waiting for the ad loads requested above.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        BuildersKt.launch(scope, fragment.getScope(), CoroutineStart.DEFAULT, new LoadingJob(fragment));
    }
}
