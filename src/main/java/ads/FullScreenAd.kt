/*
 * Loads and shows one interstitial ad at a time for subclasses of AdBase. loadAd requests an ad
 * through the application context, unless a request is in flight, an ad is already held or the
 * click limit is reached. showAd shows whatever interstitialAd holds and installs a content
 * callback just before calling show. That callback logs each event and records clicks. On
 * dismissal or failure to show, it calls clearAd so the next loadAd can proceed. The host learns
 * results through callback: onAdShowResult for each show attempt and onAdClosed once the ad is
 * gone.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import debug.AdDebugSettings
import util.AdUtil

abstract class FullScreenAd : AdBase() {
    var interstitialAd: InterstitialAd? = null
    override fun loadAd(activity: Activity) {
        val context = activity.applicationContext
        // Returns with no callback while a request is pending or an ad is still held. An unshown
        // ad therefore blocks new loads until clearAd runs.
        if (loading || interstitialAd != null) return
        val loadContext = context.applicationContext
        // Clicks recorded by showAd's callback count toward this limit. Once it is reached, the
        // host is told the load failed and no request is made.
        if (shouldLimitClick(loadContext)) {
            notifyLoadFailed(loadContext)
            return
        }
        val adId = getAdId(loadContext)
        val adRequest = AdRequest(AdRequest.Builder())
        // Set before the call so a second loadAd returns early while this request is pending. It
        // is reset in the catch if load throws.
        loading = true
        try {
            InterstitialAd.load(loadContext, adId, adRequest, InterstitialListener(this, loadContext))
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
            callback?.onAdLoadFailed(e.message)
        }
        // This log line is written even when load threw.
        val data = "${getLogTag()} load"
        if (AdDebugSettings.logEnabled) {
            Log.e("ad_log", data)
        }
        AdUtil.logHook.value?.invoke(loadContext, data)
    }

    final override fun clearAd() {
        try {
            // Detaching the callback first means events from the dropped ad no longer reach the
            // callback installed by showAd.
            interstitialAd?.fullScreenContentCallback = null
            interstitialAd = null
            // Resetting loading, together with the null ad, lets the next loadAd pass its first
            // check.
            loading = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun showAd(activity: Activity) {
        val appContext = activity.applicationContext
        // Nothing is held, so the host gets a false show result and no show is attempted.
        if (interstitialAd == null) {
            callback?.onAdShowResult(false)
            return
        }
        loading = false
        interstitialAd?.run {
            try {
                // Set before show(activity) so events raised while showing reach this callback.
                // interstitialAd stays set while the ad is on screen, which keeps loadAd blocked
                // until dismissal or failure.
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        callback?.onAdShowResult(true)
                        val data = "${getLogTag()} show -> onAdShowedFullScreenContent"
                        if (AdDebugSettings.logEnabled) {
                            Log.e("ad_log", data)
                        }
                        if (appContext != null) {
                            AdUtil.logHook.value?.invoke(appContext, data)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        System.currentTimeMillis()
                        // Clearing before onAdClosed lets a host that reloads from onAdClosed pass
                        // loadAd's checks.
                        clearAd()
                        callback?.onAdClosed()
                        val data = "${getLogTag()} close -> onAdFailedToShowFullScreenConten ${adError.code} ${adError.message}"
                        if (AdDebugSettings.logEnabled) {
                            Log.e("ad_log", data)
                        }
                        if (appContext != null) {
                            AdUtil.logHook.value?.invoke(appContext, data)
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        System.currentTimeMillis()
                        clearAd()
                        callback?.onAdClosed()
                        val data = "${getLogTag()} close -> onAdDismissedFullScreenContent"
                        if (AdDebugSettings.logEnabled) {
                            Log.e("ad_log", data)
                        }
                        if (appContext != null) {
                            AdUtil.logHook.value?.invoke(appContext, data)
                        }
                    }

                    override fun onAdClicked() {
                        val data = "${getLogTag()} onAdClicked"
                        if (AdDebugSettings.logEnabled) {
                            Log.e("ad_log", data)
                        }
                        if (appContext != null) {
                            AdUtil.logHook.value?.invoke(appContext, data)
                        }
                        // Each click raises the count that shouldLimitClick checks on the next
                        // loadAd.
                        recordClick(appContext)
                    }

                    override fun onAdImpression() {
                        val data = "${getLogTag()} onAdImpression"
                        if (AdDebugSettings.logEnabled) {
                            Log.e("ad_log", data)
                        }
                        if (appContext != null) {
                            AdUtil.logHook.value?.invoke(appContext, data)
                        }
                    }
                }
                show(activity)
            } catch (exception: Exception) {
                // When show throws, the host gets a false result and interstitialAd is not cleared
                // here.
                exception.printStackTrace()
                callback?.onAdShowResult(false)
            }
        }
    }

}
