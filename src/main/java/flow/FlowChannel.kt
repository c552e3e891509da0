package flow

/**
 * Both a [FlowEmitter] and a [FlowCollector] that can be closed.
 */
interface FlowChannel<T> : FlowEmitter<T>, FlowCollector<T> {
    fun close()
}
