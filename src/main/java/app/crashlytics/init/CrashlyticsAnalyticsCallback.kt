package app.crashlytics.init

import android.util.Log
import app.analytics.AnalyticsConnector
import bridge.DeferredConnector
import bridge.Subscriber
import callbacks.Completer
import events.EventSender
import hub.AnalyticsHub
import hub.ReportCallback
import inject.Provider
import inject.TaskUtils
import logging.RemoteHolder
import pending.PendingEvent
import remote.control.ac.air.conditioner.universal.view.SideBarLayout
import statusbar.StatusBarUtil
import tasks.ActionHost
import tasks.Dispatcher
import tasks.Task
import util.StringDecoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/** Listener for [AnalyticsConnector] availability, sets up analytics integration. */
class CrashlyticsAnalyticsCallback(val owner: Any) :
	TaskUtils.Listener<AnalyticsConnector>, ActionHost.Runner, AnalyticsHub.SessionListener, AnalyticsHub.AvailabilityListener,
	SideBarLayout.SideBarLayoutListener {

	override fun onTaskSuccess(pendingResult: Any?, result: Task.Result) {
		val task = owner as Task
		val completer = pendingResult as Completer<Any?>
		Dispatcher.main.dispatch(task)
		completer.onSuccess(result)
	}

	override fun runAction(value: Any?) {
		(owner as () -> Any?).invoke()
	}

	override fun onAnalyticsAvailable(provider: Provider<AnalyticsConnector>) {
		val self = owner as AnalyticsState
		val logger = RemoteHolder.instance
		logger.info("AnalyticsConnector now available.")
		val connector: AnalyticsConnector = provider.get()
		val eventLogger = androidx.lifecycle.s(connector)
		val listener = AnalyticsListener()
		var registration = connector.registerListener("clx", listener)
		if (registration == null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d(
					"FirebaseCrashlytics",
					"Could not register AnalyticsConnectorListener with Crashlytics origin.",
					null
				)
			}
			registration = connector.registerListener("crash", listener)
			if (registration != null) {
				Log.w(
					"FirebaseCrashlytics",
					"A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
					null
				)
			}
		}
		if (registration != null) {
			logger.info("Registered Firebase Analytics listener.")
			val subscriber = Subscriber()
			val deferredConnector = DeferredConnector(eventLogger, TimeUnit.MILLISECONDS)

			synchronized(self) {
				// Replay the pending events to the new subscriber.
				for (event in self.pendingEvents as ArrayList<PendingEvent>) {
					subscriber.dispatch(event)
				}

				// Hand the new subscriber and connector to the listener and the state.
				listener.subscriber = subscriber
				listener.connector = deferredConnector
				self.subscriber = subscriber
				self.connector = deferredConnector
			}
		} else {
			logger.warn(
				"Could not register Firebase Analytics listener; a listener is already registered.",
				null
			)
		}
	}

	override fun handleSessionReports(arg: Any?, callback: ReportCallback) {
		val self = owner as EventSender
		StringDecoder.decode("", "")
		val args = arg as List<Any?>
		val first = args[0] as String
		val second = args[1] as String
		val reply = try {
			self.send(first, second)
			StatusBarUtil.wrapResult(null)
		} catch (e: Throwable) {
			StatusBarUtil.wrapError(e)
		}
		callback.reply(reply)
	}
}
