package app.ads

import analytics.Analytics
import ab.ConsentTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import config.AdCallbacks
import config.RemoteConfig
import util.AdUtil
import debug.AdDebugSettings as AdDebug
import helper.LoaderListener
import helper.Placements
import ads.AdEventListener as LoadListener
import loader.AdLoader
import logging.AdDebugLog
import manager.AdManager
import policy.AdPolicy
import prefs.Prefs
import remote.control.ac.air.conditioner.universal.utils.ActivityLifecycleManager
import request.Loader
import app.analytics.StringDecoder as StringBuilderUtil
import app.analytics.StringDecoder

object AdController {
    @JvmField
    val tags = listOf(StringDecoder.decode("",    ""), StringDecoder.decode("",    ""))

    @JvmField
    val callbacks: AdCallbacks = object : AdCallbacks {
        override fun onEvent(application: Application, event: String) {
                    AdDebugLog.log(StringDecoder.decode("",    ""),
                        StringDecoder.decode("",    "") + event)
                    if (event == StringDecoder.decode("",    "")) {
                        ActivityLifecycleManager.currentActivity?.get()?.let { splash ->
                            // Attach the shared helper to the current activity.
                            AdManager.helper.attach(splash)
                                    AdDebugLog.log(StringDecoder.decode("",    ""),
                                        StringDecoder.decode("",
                                            "") + System.identityHashCode(AdManager.helper))
                        }
                    } else if (event == StringDecoder.decode("",    "")) {
                        ActivityLifecycleManager.currentActivity?.get()?.let { activity ->
                                val rcFlag = try {
                                    AdUtil.appContext()
                                    val value = RemoteConfig.values[StringDecoder.decode("",    "")]
                                    value != StringDecoder.decode("",    "")
                                } catch (e: Exception) { false }
                                AdDebugLog.log(StringDecoder.decode("",    ""),
                                    StringDecoder.decode("",    "") + rcFlag)
                                val adLoader = AdLoader.instance
                                if (AdPolicy.canLoad(activity)) {
                                    // Screens that cannot be measured count as wide.
                                    val isWideScreen = try {
                                        activity.resources.displayMetrics.widthPixels > 480
                                    } catch (e: Exception) { true }
                                    if (isWideScreen) {
                                        adLoader.loadListener = LoaderListener(adLoader)
                                        val loadMessage = StringBuilderUtil.start("OFlQ",    "amdwGn7b").append(adLoader.logTag())
                                            .append(StringDecoder.decode("",    ""))
                                            .append(adLoader.getAdUnitId(AdUtil.appContext())).toString()
                                        Analytics.logEvent(AdUtil.appContext(), adLoader.eventName(AdUtil.appContext()),
                                            StringDecoder.decode("",    ""))
                                        val applicationContext = activity.applicationContext
                                        val hooks = AdUtil.adHooks
                                        if (adLoader.isLoading || adLoader.loadedAd != null || adLoader.pendingAd != null) {
                                            return
                                        }
                                        val context = applicationContext.applicationContext
                                        if (adLoader.shouldSkipLoad(context)) {
                                            adLoader.onLoadSkipped(context)
                                            return
                                        }
                                        try {
                                            val builder = Loader.Builder(context, adLoader.getAdUnitId(context))
                                            builder.setListener(LoadListener(context, adLoader))
                                            adLoader.load(context, builder)
                                            adLoader.isLoading = true
                                            val message = adLoader.logTag() + " load"
                                            if (AdDebug.enabled) {
                                                Log.e("ad_log", message)
                                            }
                                            hooks.onLoad?.invoke(context, message)
                                            return
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            adLoader.isLoading = false
                                            adLoader.loadListener?.onFailed(adLoader.logTag() + ":" + e.message)
                                            e.printStackTrace()
                                            hooks.onError?.invoke(context, e)
                                            return
                                        }
                                    }
                                }
                                val tracker = RemoteConfig.tracker
                                tracker?.track(StringDecoder.decode(
                                    "",    ""), false, Placements.DEFAULT)
                        }
                    }
        }

        override fun onDestroy() {
        }

        override fun canShow(context: Context, event: String): Boolean {
            val tag = StringDecoder.decode("",    "")
            val message = StringDecoder.decode("",    "") + event
            if (event == StringDecoder.decode("",    "")) return AdManager.helper.isReady()
            if (event == StringDecoder.decode("",    "")) {
                val builder = StringBuilderUtil.start("FWQxbF9n",    "xQafkZ1t")
                    .append(StringDecoder.decode("",    "")).append(event)
                    .append(StringDecoder.decode("",    ""))
                val rcFlag = try {
                    AdUtil.appContext()
                    val value = RemoteConfig.values[StringDecoder.decode("",    "")]
                    value != StringDecoder.decode("",    "")
                } catch (e: Exception) { false }
                val flagMessage = builder.append(rcFlag).toString()
                if (AdLoader.instance.loadedAd != null) return true
            }
            return false
        }

        override fun resolveTag(application: Application, event: String): String =
            Prefs.getString(event,    "")
    }

    fun instance() = this

    /** Shows the consent form again (after the GDPR reset): the consent SDK's stand-in is started anew. */
    fun show(activity: Activity) = ConsentTracker.track(activity)
}
