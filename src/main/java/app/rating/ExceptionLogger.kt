/*
 * Coroutine exception handler that turns an uncaught exception into a text line made of a decoded
 * message and the exception's localized message.
 */
package app.rating

import app.analytics.StringDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionLogger :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler
{
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val tag = StringDecoder.decodeToUtf8("", "")
        val msg = StringDecoder.decodeToUtf8("", "")
        // A null localized message is appended as the text null by string concatenation.
        val log = msg + exception.localizedMessage
        StringDecoder.decodeToUtf8("", "")
    }
}
