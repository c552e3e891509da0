/*
 * Context element that receives coroutine exceptions. ExceptionReporter looks it up by its
 * companion Key and falls back to uncaught handling when it is absent.
 */
package app.coroutine

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

public interface ExceptionHandler : CoroutineContext.Element {


    public companion object Key : CoroutineContext.Key<ExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
