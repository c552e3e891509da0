/*
 * Exposes a sequence of nullable values as an Iterable by delegating iterator to it.
 */
package app.collect

class IterableWrapper(private val source: Sequence<Any?>) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> = source.iterator()
}
