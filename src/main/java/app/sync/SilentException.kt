/*
 * A Throwable that always reports a null message.
 */
package app.sync

class SilentException : Throwable() {

    override val message: String?
        get() = null
}
