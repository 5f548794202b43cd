package app.ui.loading;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.evrevel.games.rszerotwo.other.LoadingFragment;

import app.ads.fullscreen.AdLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AdUnitIds;

public final class LoadingObserver implements Observer {
    public final LoadingFragment fragment;

    public LoadingObserver(final LoadingFragment $fragment) {
        super();
        this.fragment = $fragment;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingFragment fragment = this.fragment;
        final Boolean subscribed = (Boolean)o;
        if (!subscribed) {
            Context context = fragment.requireContext();
            AdLoader.loadInterstitial(context, AdUnitIds.INTERSTITIAL);
            Context context1 = fragment.requireContext();
            AdLoader.loadRewarded(context1, AdUnitIds.REWARDED);
        }
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        BuildersKt.launch(scope, fragment.coroutineContext, CoroutineStart.DEFAULT, new LoadingJob(fragment, null));
    }
}
