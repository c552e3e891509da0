/*
 * Routes a coroutine exception to an ExceptionHandler found in the context, or else to the
 * library's internal uncaught-exception handling. That handling is reached through the suppressed
 * visibility checks and the import alias.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.handleUncaughtCoroutineException as handleUncaught

/**
 * Passes an exception to the context's [ExceptionHandler], or to the uncaught handling when there is none.
 */
object ExceptionReporter {

	@JvmStatic
	operator fun invoke(
		context: CoroutineContext,
		exception: Throwable
	) {
		try {
			val handler = context[ExceptionHandler]
			if (handler != null) {
				handler.handleException(context, exception)
				return
			}
		} catch (t: Throwable) {

			// The handler itself threw. Unless it rethrew the same object, a new RuntimeException
			// carries the handler's failure as its cause and the original as suppressed, so
			// neither is lost.
			val missed = if (exception === t) exception else {
				val e = RuntimeException("Exception while trying to handle coroutine exception", t)
				e.addSuppressed(exception)
				e
			}

			handleUncaught(context, missed)
			return
		}
		handleUncaught(context, exception)
	}
}
