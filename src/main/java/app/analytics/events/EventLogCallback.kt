package app.analytics.events

import android.os.Bundle
import android.text.TextUtils
import measurement.AppContext
import measurement.EventListener
import measurement.EventTask
import measurement.MeasurementRuntime
import measurement.MeasurementService

class EventLogCallback : EventListener {
	/** It can be either an [AppContext] or an app id string. */
	val owner: Any

	constructor(appContext: AppContext) {
		owner = appContext
	}

	constructor(appId: String) {
		owner = appId
	}

	override fun onEvent(eventParams: Bundle?, eventName: String?) {
		if (TextUtils.isEmpty(eventName)) {
			val logger = (owner as MeasurementService).logger
			if (logger != null) {
				val serviceLogger = logger.serviceLogger
				MeasurementRuntime.checkInitialized(serviceLogger)
				serviceLogger.errors.log("_err", "AppId not known when logging event")
			}
			return
		}
		(owner as MeasurementService).taskRunner().execute (
			EventTask(
				this,
				eventName,
				eventParams,
			)
		)
	}
}
