/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package app.click

object DefaultNoOpAction : () -> Unit {

    override fun invoke() {}
}
