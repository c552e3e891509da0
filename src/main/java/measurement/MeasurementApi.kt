package measurement

import analytics.Analytics
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor

/** Wraps calls to the Measurement API */
abstract class MeasurementApi {
    /** Gets MeasurementManager status */
    abstract suspend fun getMeasurementApiStatus(): Int
    /** Registers an attribution source */
    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    )
    /** Registers a trigger */
    abstract suspend fun registerTrigger(trigger: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementApi(
        context: Context
    ) : MeasurementApi() {
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine<Int> { continuation ->
                manager.getMeasurementApiStatus(
                    Executor { it.run() },
                    Analytics.asOutcomeReceiver(continuation)
                )
            }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): Unit =
            suspendCancellableCoroutine<Unit> { continuation ->
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    Executor { it.run() },
                    Analytics.asOutcomeReceiver(continuation)
                )
            }

        override suspend fun registerTrigger(trigger: Uri): Unit =
            suspendCancellableCoroutine<Unit> { continuation ->
                manager.registerTrigger(
                    trigger,
                    Executor { it.run() },
                    Analytics.asOutcomeReceiver(continuation)
                )
            }

        /** Deletes previously registered sources or triggers. */
        suspend fun deleteRegistrations(
            request: DeletionParams
        ): Unit = suspendCancellableCoroutine { continuation ->
            manager.deleteRegistrations(
                DeletionRequest.Builder().build(),
                Executor { it.run() },
                Analytics.asOutcomeReceiver(continuation)
            )
        }

        suspend fun deleteRegistrationsByRequest(
            request: RequestDeletionParams
        ): Unit = suspendCancellableCoroutine { continuation ->
            manager.deleteRegistrations(
                DeletionRequest.Builder().build(),
                Executor { it.run() },
                Analytics.asOutcomeReceiver(continuation)
            )
        }

        /**
         * Request deletion for all registrations.
         */
        suspend fun deleteAllRegistrations(
            request: AllDeletionParams
        ): Unit = suspendCancellableCoroutine { continuation ->
            manager.deleteRegistrations(
                DeletionRequest.Builder().build(),
                Executor { it.run() },
                Analytics.asOutcomeReceiver(continuation)
            )
        }
    }
}
