package app.coroutine

import kotlin.coroutines.CoroutineContext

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

			val missed = if (exception === t) exception else {
				val e = RuntimeException("Exception while trying to handle coroutine exception", t)
				e.addSuppressed(exception)
				e
			}

			context.handleUncaught(missed)
			return
		}
		context.handleUncaught(exception)
	}
}
