/*
 * Process-wide switches, both false until some code sets them.
 */
package app.flags

object Flags {
    @JvmField var fastLoad = false
    @JvmField var quickJump = false
}
