/*
 * Lazily maps a source sequence through a function: each next call pulls one source element and
 * applies transform only then, so nothing is computed ahead.
 */
package app.collect

class TransformingIterable<T, R>(
    private val source: Sequence<T>,
    private val transform: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val sourceIterator = source.iterator()
        override fun hasNext() = sourceIterator.hasNext()
        override fun next() = transform(sourceIterator.next())
    }
}
