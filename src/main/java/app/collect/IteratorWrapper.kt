/*
 * Presents one existing iterator as a Sequence, returning that same iterator on every call, so it
 * can be walked only once.
 */
package app.collect

class IteratorWrapper(private val iterator: Iterator<Any?>) : Sequence<Any?> {

    override fun iterator(): Iterator<Any?> = iterator
}
