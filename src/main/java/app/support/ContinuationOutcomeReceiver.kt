/*
 * Bridges an OutcomeReceiver callback to a coroutine continuation, resuming it with success or
 * failure. The inherited AtomicBoolean flips once through compareAndSet, so only the first
 * callback resumes the continuation and later ones are ignored.
 */
package app.support

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class ContinuationOutcomeReceiver<ReturnT, E : Throwable>(
    val continuation: Continuation<ReturnT>
) :
    AtomicBoolean(false), OutcomeReceiver<ReturnT, E> {
    
    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: ReturnT) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
