package flow

import androidx.window.java.layout.`WindowInfoTrackerCallbackAdapter$addListener$1$1$invokeSuspend$$inlined$collect$1`

/**
 * A source of values that hands them to a collector.
 */
interface FlowCollector<T> {
    /**
     * Collects the values of this source with [collector].
     */
    public suspend fun collect(collector: `WindowInfoTrackerCallbackAdapter$addListener$1$1$invokeSuspend$$inlined$collect$1`)
}
