/*
 * Base class for the ad wrappers. It holds the callback and loading state, reports paid events as
 * one revenue bundle to Firebase Analytics, the onPaidEvent hook and RevenueReporter, and keeps a
 * per-day click count in shared preferences. Subclasses supply the ad unit id, the log tag and a
 * default for whether click limiting applies, and remote or local config can override that
 * default. Listeners call recordClick before shouldLimitClick, so the first click of a day already
 * has its day stamped when the limit is checked.
 */
package ads

import analytics.RevenueReporter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import config.Prefs
import config.RemoteConfig
import debug.AdDebugSettings
import org.json.JSONObject
import util.AdUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class AdBase {
    var callback: AdCallback? = null
    var isLoading = false
    /**
     * Cached switch that is read from config on the first paid event. -1 means not read yet, 0
     * turns reporting on, and any other value turns it off for the life of this object.
     */
    var closePaidEvent = -1
    /**
     * Alias of isLoading. Both JVM accessor names are set so that its setter does not clash with
     * the setLoading generated for isLoading.
     */
    @set:JvmName("setLoadingFlag") @get:JvmName("getLoadingFlag")
    var loading by ::isLoading

    open fun loadAd(activity: Activity) {}

    open fun clearAd() {}

    /**
     * Ad unit id sent with paid events; InterstitialPaidListener passes it as adUnitId.
     */
    abstract fun getAdId(context: Context): String

    abstract fun getLogTag(): String
    /**
     * Default for click limiting, used when neither remote nor local config defines
     * is_support_click_limit.
     */
    abstract fun isClickLimitSupported(): Boolean

    /**
     * Builds one revenue bundle and hands the same bundle to Firebase, the onPaidEvent hook and
     * RevenueReporter, in that order. Any throwable is caught and printed, so a failing reporter
     * does not propagate out of the paid callback.
     */
    fun reportPaidEvent(
        context: Context,
        adValue: AdValue,
        adUnitId: String,
        responseId: String?,
        format: String,
    ) {
        try {
            if (closePaidEvent == -1) {
                closePaidEvent = Prefs.getConfigInt(context, null, "closePaidEvent", 0)
            }

            if (closePaidEvent == 0) {
                val bundle = Bundle().apply {
                    // Converts micros to currency units, so 1_250_000 becomes 1.25. The currency
                    // is always labelled USD.
                    putDouble("value", adValue.valueMicros / 1_000_000.0)
                    putString("currency", "USD")
                    putString("adUnitId", adUnitId)
                    putString("format", format)
                    putString(
                        "precisionType",
                        when (adValue.precisionType) {
                            0 -> "UNKNOWN"
                            1 -> "ESTIMATED"
                            2 -> "PUBLISHER_PROVIDED"
                            3 -> "PRECISE"
                            else -> "Invalid"
                        },
                    )
                    // The caller's responseId goes under adNetwork; the interstitial path passes
                    // the mediation adapter class name here.
                    putString("adNetwork", responseId)
                }

                FirebaseAnalytics.getInstance(context).logEvent("Ad_Impression_Revenue", bundle)

                val hook = AdUtil.adHooks.onPaidEvent
                hook?.invoke(context, bundle)

                RevenueReporter.reportRevenue(context, bundle)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun recordClick(context: Context) {
        // Counts a click toward today's total when limiting applies. The flag lookup is the same
        // as in shouldLimitClick, so the two methods agree on whether limiting is on.
        var flag = isClickLimitSupported()
        // The remote config wins when it defines the flag; otherwise the local config is consulted.
        run configLookup@{
            if (Prefs.isRemoteConfigEnabled(context)) {
                try {
                    val key = if (TextUtils.isEmpty("")) "common_config" else ""
                    val json = RemoteConfig.getInstance().getString(key, "")
                    if (!TextUtils.isEmpty(json)) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("is_support_click_limit")) {
                            flag = jsonObject.optBoolean("is_support_click_limit", flag)
                            // Leaves only the run block, which skips the local config.
                            return@configLookup
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Reached when remote config is disabled, empty, unparsable or lacks the key.
            val configJson = Prefs.getLocalConfig(context)
            if (configJson != "") {
                try {
                    val jsonObject = JSONObject(configJson)
                    if (jsonObject.has("is_support_click_limit")) {
                        flag = jsonObject.optBoolean("is_support_click_limit", flag)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        if (flag) {
            // A click on a new day counts from 0 and starts that day, as shouldLimitClick would.
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Days are compared as yyyy-MM-dd strings in the device time zone. An unset stamp of 0
            // never matches today, so the first click ever counts as a new day.
            val newDay = day.format(Date(Prefs.getPreferences(context).getLong("last_start_click_ad_time", 0L))) != day.format(Date())
            val clickedCount = if (newDay) 0 else Prefs.getPreferences(context).getInt("have_click_ad_times", 0)
            // If 3 clicks are stored for today, this gives 4. If 7 are stored from an earlier day,
            // this gives 1 and the day is restamped to now.
            val clickedTimes = clickedCount + 1
            Prefs.getPreferences(context).edit().putInt("have_click_ad_times", clickedTimes).apply()
            if (newDay) Prefs.getPreferences(context).edit().putLong("last_start_click_ad_time", System.currentTimeMillis()).apply()
            val logMessage = getLogTag() + ":set clicked times " + clickedTimes
            if (AdDebugSettings.logEnabled) {
                Log.e("ad_log", logMessage)
            }
            AdUtil.adHooks.onLog?.invoke(context, logMessage)
        }
    }

    /**
     * Returns true once today's stored click count reaches the configured limit. When the day has
     * changed, it resets the counter and returns false.
     */
    fun shouldLimitClick(context: Context): Boolean {
        var supportClickLimit = isClickLimitSupported()
        // The remote config wins when it defines the flag; otherwise the local config is consulted.
        run configLookup@{
            if (Prefs.isRemoteConfigEnabled(context)) {
                try {
                    val key = if (TextUtils.isEmpty("")) "common_config" else ""
                    val json = RemoteConfig.getInstance().getString(key, "")
                    if (!TextUtils.isEmpty(json)) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("is_support_click_limit")) {
                            supportClickLimit = jsonObject.optBoolean("is_support_click_limit", supportClickLimit)
                            return@configLookup
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            val configJson = Prefs.getLocalConfig(context)
            if (configJson != "") {
                try {
                    val jsonObject = JSONObject(configJson)
                    if (jsonObject.has("is_support_click_limit")) {
                        supportClickLimit = jsonObject.optBoolean("is_support_click_limit", supportClickLimit)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        if (!supportClickLimit) {
            return false
        }

        // Time of the first counted click of the current day, written by recordClick or by the
        // reset below.
        val lastShowTime = Prefs.getPreferences(context).getLong("last_start_click_ad_time", 0L)
        val now = System.currentTimeMillis()

        val lastDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).let {
            val date = Date()
            date.time = lastShowTime
            it.format(date)
        }
        val nowDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).let {
            val date = Date()
            date.time = now
            it.format(date)
        }

        // On a new day the count is zeroed and the day restamped before returning false, so the
        // next recorded click counts from 0.
        if (lastDate != nowDate) {
            Prefs.getPreferences(context).edit().putInt("have_click_ad_times", 0).apply()
            Prefs.getPreferences(context).edit()
                .putLong("last_start_click_ad_time", System.currentTimeMillis())
                .apply()
            return false
        }

        val clickedCount = Prefs.getPreferences(context).getInt("have_click_ad_times", 0)
        val logMessage = getLogTag() + ":click times " + clickedCount
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", logMessage)
        }
        AdUtil.adHooks.onLog?.invoke(context, logMessage)

        // The limit comes from config key ad_click_times with a default of 10. With a limit of 10,
        // a count of 10 limits clicks and a count of 9 does not.
        val limit = if (!TextUtils.isEmpty("")) {
            Prefs.getConfigInt(context, "", "ad_click_times", 10)
        } else {
            Prefs.getConfigInt(context, null, "ad_click_times", 10)
        }
        return clickedCount >= limit
    }

    /**
     * Used when a load is refused because of the click limit. It clears isLoading and reports a
     * fixed failure message to the callback and the log hook.
     */
    fun notifyLoadFailed(context: Context) {
        isLoading = false
        callback?.onAdFailed("load failed,click limit!")
        val logMessage = getLogTag() + ":onAdFailedToLoad load failed,click limit!"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", logMessage)
        }
        AdUtil.adHooks.onLog?.invoke(context, logMessage)
    }
}
