/*
 * Ignores the result of the open-ad load started when a cached ad is stale.
 */
package app.ads.fullscreen

object NoOpOpenLoadCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
