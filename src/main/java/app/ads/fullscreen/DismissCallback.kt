/*
 * Boolean callback that ignores the StartApp result passed by AdFragment.
 */
package app.ads.fullscreen

object DismissCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
