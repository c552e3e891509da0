/*
 * Robolectric tests of the ad layer with no real network: slots with no fill, the daily click
 * limit, paid-impression logging and two mediation adapters' error codes. The slot tests wire an
 * AdViewHandler, or go through AdUtil.loadBanner. They check that the container shows and the slot
 * is loading right after the request. They then idle the main looper so the posted failure hides
 * the container and clears isLoading. The click-limit test seeds shared preferences before
 * requesting. The paid-event test reads log output and a stored float.
 */
package ads

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.ads.banner.AdViewHandler
import app.ads.banner.HideOverlayAction
import app.ads.banner.ShowOverlayAction
import app.cachekey.AppConfig
import app.cachekey.NativeAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.meta.ads.mediation.AdmobAdapter
import com.meta.ads.mediation.AdxAdapter
import config.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import util.AdUtil
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The application context, used for preferences, the ad views and the adapter configurations.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun nativeSlotLoadWithNoFillHidesItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = LinearLayout(activity)
        val slot = NativeAdManager()
        val show = ShowOverlayAction(slot)
        // The handler holds the activity and the container weakly and calls the show or hide
        // action on the load result; no outer callback is passed.
        slot.callback = AdViewHandler(null, WeakReference(activity), WeakReference(container), show, HideOverlayAction)

        // Invoking the show action starts the load, and the container is made visible before any
        // answer.
        show(activity, container)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(slot.isLoading)
        // The no-fill answer is posted to the main looper, so nothing changes until it runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, container.visibility)
        assertFalse(slot.isLoading)
    }

    @Test
    fun bannerSlotWithNoFillHidesItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = LinearLayout(activity)
        val banner = AppConfig.getInstance()

        // Same flow as the native test, through the facade that builds the handler with
        // ShowViewAction and HideViewAction.
        AdUtil.loadBanner(activity, banner, container, null)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(banner.isLoading)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, container.visibility)
        assertFalse(banner.isLoading)
    }

    @Test
    fun pastTheDailyClickLimitALoadFailsWithTheLimitMessage() {
        // A config allowing 2 clicks, with 2 already counted and the count's start time set to
        // now, puts the count at its limit.
        Prefs.getPreferences(context).edit()
            .putString("common_config", "{\"is_support_click_limit\":true,\"ad_click_times\":2}")
            .putInt("have_click_ad_times", 2)
            .putLong("last_start_click_ad_time", System.currentTimeMillis())
            .apply()
        var failure: String? = null
        // Only the message-taking onAdFailed records anything; the other overrides are empty.
        AdUtil.interstitial.callback = object : AdCallback {
            override fun onAdLoaded() {}
            override fun onAdStateChanged(isLoaded: Boolean) {}
            override fun onAdFailed() {}
            override fun onAdClose() {}
            override fun onAdFailed(message: String?) { failure = message }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // No interstitial is loaded, so showAd calls loadAd, which the limit refuses without
        // leaving a load running.
        AdUtil.showAd(activity)

        assertEquals("load failed,click limit!", failure)
        assertFalse(AdUtil.interstitial.isLoading)
    }

    @Test
    fun aPaidBannerImpressionLogsRevenueAndAddsToTheTroasCache() {
        ShadowLog.clear()
        val paid = paidevent.BannerPaidEventListener(AppConfig(0), context, AdView(context))

        // Values are in micros: 1,500,000 and 500,000 give 1.5 and 0.5, so the cache sums to 2.0.
        paid.onPaidEvent(AdValue(3, 1_500_000))
        paid.onPaidEvent(AdValue(3, 500_000))

        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // One log line per paid event; only the first is checked, for its event name, the value
        // 1.5 and USD.
        assertEquals(2, events.size)
        assertTrue(events[0], events[0].startsWith("Ad_Impression_Revenue"))
        assertTrue(events[0], events[0].contains("value=1.5") && events[0].contains("currency=USD"))
        // The stored float must equal 1.5 + 0.5 within 0.001, with the preferences empty at the
        // start of the test.
        assertEquals(2.0f, context.getSharedPreferences("sp_tai_chi", 0).getFloat("taichiTroasCache", 0f), 0.001f)
    }

    @Test
    fun adxBannerWithAnEmptyParameterFailsWithCode1() {
        var error: AdError? = null
        val callback = object : MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> {
            override fun onSuccess(ad: MediationBannerAd): MediationBannerAdCallback? = null
            override fun onFailure(e: AdError) { error = e }
        }
        // An empty parameter is expected to fail before any request, with no looper idle needed to
        // get code 1.
        val params = Bundle().apply { putString("parameter", "") }

        AdxAdapter().loadBannerAd(MediationBannerAdConfiguration(context, params, null), callback)

        assertEquals(1, error?.code)
    }

    @Test
    fun nativeAdapterWithNoFillReportsTheFailureToMediation() {
        val errors = mutableListOf<Int>()
        val callback = object : MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> {
            override fun onSuccess(ad: UnifiedNativeAdMapper): MediationNativeAdCallback? = null
            override fun onFailure(e: AdError) { errors.add(e.code) }
        }
        // A non-empty parameter, so both adapters get past their parameter check and make a
        // request.
        val config = MediationNativeAdConfiguration(context, Bundle().apply { putString("parameter", "unit") }, null)

        AdxAdapter().loadNativeAd(config, callback)
        AdmobAdapter().loadNativeAd(config, callback)
        shadowOf(Looper.getMainLooper()).idle()

        // After the looper runs, each adapter reports exactly one failure, each with code 3.
        assertEquals(listOf(3, 3), errors)
    }
}
