/*
 * Waits 100 ms and then resumes splash navigation, but only if the scope's Job is still active; a
 * scope with no Job counts as active.
 */
package app.click

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import remote.control.ac.air.conditioner.universal.activity.SplashActivity

class SplashConsentCoroutine(private val activity: SplashActivity) {

    suspend fun run(scope: CoroutineScope) {
        delay(100L)

        val job = scope.coroutineContext[Job]
        val active = job?.isActive ?: true

        if (active) {
            activity.resumeNavigation(true)
        }
    }
}
