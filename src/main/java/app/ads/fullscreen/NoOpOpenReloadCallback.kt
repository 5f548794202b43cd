/*
 * Ignores the result of the open-ad reload started after an ad is dismissed.
 */
package app.ads.fullscreen

object NoOpOpenReloadCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
