/*
 * Suspend function object: invoking it runs startLoading on the fragment given at construction and
 * ignores the coroutine scope it receives.
 */
package app.ui.loading

import com.evrevel.games.rszerotwo.other.LoadingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The loading screen's wait, launched by LoadingObserver in the fragment's own job.
 */
public class LoadingJob(private val fragment: LoadingFragment) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        startLoading(fragment)
    }
}
