package flow

import kotlinx.coroutines.flow.FlowCollector as SourceCollector

/**
 * A source of values that hands them to a collector.
 */
interface FlowCollector<T> {
    /**
     * Collects the values of this source with [collector].
     */
    public suspend fun collect(collector: SourceCollector<T>)
}
