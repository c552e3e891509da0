/*
 * Base class for coroutine dispatchers. It sits in a context under the ContinuationInterceptor key
 * and wraps each continuation in a DispatchedContinuation bound to itself, then releases that
 * wrapper when asked. Subclasses supply dispatch, which runs a block for a given context. The
 * companion key and the polymorphic get and minusKey let the element be found or removed by either
 * the ContinuationInterceptor key or this class's own key.
 */
package app.coroutine

import app.coroutine.internal.DispatchedContinuation
import app.coroutine.internal.Unconfined
import app.coroutine.internal.hexIdentity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class ContinuationDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Key that finds dispatchers in a context through the [ContinuationInterceptor] key.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, ContinuationDispatcher>(
            ContinuationInterceptor,
            { it as? ContinuationDispatcher })

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = getPolymorphicElement(key)

    /**
     * Dispatch is needed for every dispatcher except Unconfined, and subclasses may override this.
     */
    open fun isDispatchNeeded(): Boolean = this !is Unconfined


    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = minusPolymorphicKey(key)

    /**
     * The cast expects a continuation produced by interceptContinuation, which only creates
     * DispatchedContinuation; any other type throws ClassCastException.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    override fun toString(): String = "${this.javaClass.simpleName}@${this.hexIdentity()}"

}
