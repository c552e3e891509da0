package app.sync

import app.analytics.StringDecoder
import callbacks.DeferredTaskCallback
import jd.Client
import jd.ClientImpl
import jd.Request
import jd.Transport
import app.async.CallbackAdapter
import r6.StatusBarUtil
import app.crashlytics.init.CrashlyticsAnalyticsCallback

class SyncClient(private val client: Transport) {

    companion object {
        private val clientLazy: Lazy<Client> = lazy { ClientImpl() }

        fun getClient(): Client = clientLazy.value
    }

    init {
        StringDecoder.decode("", "")
    }

    fun postBoolean(path: String, value: Boolean, callback: () -> Unit) {
        StringDecoder.decode("", "")
        val request = Request(client, StringDecoder.decode("", ""), getClient())
        request.send(StatusBarUtil.pairArgs(path, value), CrashlyticsAnalyticsCallback(callback))
    }

    fun postBooleanDeferred(path: String, value: Boolean, callback: () -> Unit) {
        StringDecoder.decode("", "")
        val request = Request(client, StringDecoder.decode("", ""), getClient())
        request.send(StatusBarUtil.pairArgs(path, value), DeferredTaskCallback(callback))
    }

    fun postString(value: String, callback: () -> Unit) {
        StringDecoder.decode("", "")
        val request = Request(client, StringDecoder.decode("", ""), getClient())
        request.send(StatusBarUtil.singleArg(value), CallbackAdapter(callback, 5))
    }
}
