/*
 * An ad callback that ignores its result, for callers that need no follow-up.
 */
package app.ui.loading

public object NoOpCallback : (Boolean) -> Unit {
    public override fun invoke(adClosed: Boolean) {
        // No operation
    }
}
