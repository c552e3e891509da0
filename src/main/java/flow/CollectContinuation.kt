@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package flow

import androidx.fragment.app.q_2
import kotlinx.coroutines.flow.internal.SafeCollector as WrappedCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation that keeps the state of a suspended flow collection between resumptions.
 */
@DebugMetadata(c = "kotlinx.coroutines.flow.AbstractFlow", f = "Flow.kt", l = [230], m = "collect")
class CollectContinuation(val flow: q_2, continuation: Continuation<in CollectContinuation>) :
    ContinuationImpl(continuation as Continuation<Any?>) {
    /**
     * Result the continuation was last resumed with.
     */
    var result: Any? = null
    /**
     * Suspension label; the sign bit marks a resumed call.
     */
    var label: Int = 0
    /**
     * Collector held while the collection is suspended.
     */
    var collector: WrappedCollector<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return flow.a(null, this)
    }
}
