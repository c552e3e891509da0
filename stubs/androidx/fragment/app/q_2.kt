// Stand-in for kotlinx-coroutines' AbstractFlow under its obfuscated name (flow/FlowBuilder, flow/CollectContinuation):
// a(collector, continuation) is collect() in its compiled form. No flow of the app emits through it, so it ends at once.
package androidx.fragment.app

import kotlin.coroutines.Continuation

open class q_2 {
    open fun a(collector: Any?, continuation: Continuation<*>): Any? = Unit
}
