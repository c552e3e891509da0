// Stand-in for kotlinx-coroutines' internal DispatchedContinuation, Unconfined and hexAddress, which take only
// kotlinx's own dispatcher: here a continuation resumes through app.coroutine.ContinuationDispatcher.
package app.coroutine.internal

import app.coroutine.ContinuationDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DispatchedContinuation<T>(val dispatcher: ContinuationDispatcher, val continuation: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded()) dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        else continuation.resumeWith(result)
    }

    fun release() {}
}

/** Runs each block at once, in the caller's thread. */
object Unconfined : ContinuationDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
}

fun Any.hexIdentity(): String = Integer.toHexString(System.identityHashCode(this))
