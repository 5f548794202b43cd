/*
 * Ignores the result of the interstitial reload started after an ad is dismissed.
 */
package app.ads.fullscreen

object NoOpReloadCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
