/*
 * Adds a suppressed exception through Throwable.addSuppressed, found by reflection, and supplies a
 * random source. The suppressions at the top let the code construct Kotlin's internal
 * FallbackThreadLocalRandom. ThrowableMethods looks the method up once, when it is first accessed;
 * if no match is found, addSuppressed does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suppress

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found nothing, the null-safe call skips the invoke and the exception is
        // not recorded.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Each call returns a new FallbackThreadLocalRandom instance.
     */
    open fun newStrategy(): Random = FallbackThreadLocalRandom()

    object ThrowableMethods {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            var foundAddSuppressed: Method? = null
            for (method in Throwable::class.java.methods) {
                if ("addSuppressed" == method.name) {
                    val params = method.parameterTypes
                    val param0: Any? = if (params.size == 1) params[0] else null
                    // Accepts only the overload with exactly one Throwable parameter; the first
                    // match ends the search.
                    if (params.size == 1 && param0 === Throwable::class.java) {
                        foundAddSuppressed = method
                        break
                    }
                }
            }
            addSuppressedMethod = foundAddSuppressed

            // Lookup of getSuppressed; the result is not used
            for (method in Throwable::class.java.methods) {
                if ("getSuppressed" == method.name) {
                    break
                }
            }
        }
    }

}
