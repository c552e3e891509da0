@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.coroutines.jvm.internal.CompletedContinuation as ReleasedContinuation

/**
 * A continuation that caches the result of intercepting it with the context's [ContinuationInterceptor].
 */
abstract class InterceptedContinuation : BaseContinuation {
    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    constructor(completion: Continuation<Any?>?) : this(completion, if (completion != null) completion.context else null)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    private val _context: CoroutineContext?

    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: ((context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it })
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            (context[ContinuationInterceptor] as ContinuationInterceptor).releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = ReleasedContinuation
    }
}
