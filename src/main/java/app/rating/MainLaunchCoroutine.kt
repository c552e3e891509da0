/*
 * Wraps a suspend block so it can run later in a caller-supplied scope.
 */
package app.rating

import kotlinx.coroutines.CoroutineScope

class MainLaunchCoroutine(
    private val block: suspend (CoroutineScope) -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        block.invoke(scope)
    }
}
