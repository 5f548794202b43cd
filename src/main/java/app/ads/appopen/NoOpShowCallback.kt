/*
 * Boolean callback whose show result is ignored; AppOpenCallback passes it.
 */
package app.ads.appopen

object NoOpShowCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
