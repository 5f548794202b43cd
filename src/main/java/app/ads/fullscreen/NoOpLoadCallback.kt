/*
 * Ignores the result of the interstitial load that AdManager starts when none is cached.
 */
package app.ads.fullscreen

object NoOpLoadCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
