/*
 * Boolean callback that ignores its result and does nothing.
 */
package app.ads

object EmptyBooleanCallback: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        
    }
}
