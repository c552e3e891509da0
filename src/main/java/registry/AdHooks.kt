package registry

import callback.ActionCallback

/**
 * The ad library's hook registry: callbacks the app may set to see the ad layer's log lines, errors and paid
 * events. All are optional. The files call the log hook onLog, onLoad, logCallback, successHandler and value,
 * and the error hook onError and errorCallback.
 */
class AdHooks {
    @JvmField var onLog: ActionCallback? = null
    @JvmField var onError: ActionCallback? = null
    @JvmField var onPaidEvent: ActionCallback? = null

    /**
     * onLoad, logCallback, successHandler and value all read onLog, so setting onLog sets every
     * one of them at once.
     */
    val onLoad get() = onLog
    val logCallback get() = onLog
    val successHandler get() = onLog
    val value get() = onLog
    val errorCallback get() = onError

    companion object {
        @JvmField val nativeAdHooks = AdHooks()
    }
}
