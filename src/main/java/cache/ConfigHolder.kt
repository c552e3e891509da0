/*
 * A banner slot like CacheKeyProvider, but built on an AdView. show attaches a loaded banner to
 * the given root or starts a load, and reset destroys the ad.
 */
package cache

import ads.BannerAd
import ads.BannerListener
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import util.AdUtil

/** A banner slot named by a cache key: shows its loaded banner in a container, or loads one. */
abstract class ConfigHolder : BannerAd() {
    var activity: Activity? = null
    abstract fun getPrefix(): String
    abstract fun resolveValue(context: Context): String
    open fun buildKey(context: Context?): String = getPrefix()
    open fun reset(context: Context) = destroyAd(context)

    override fun getAdId(context: Context) = resolveValue(context)
    override fun getLogTag() = getPrefix()
    override fun isClickLimitSupported() = true
    fun describe() = getLogTag()
    fun isEnabled(activity: Activity) = !AdUtil.isFullScreen(activity)

    fun show(activity: Activity, root: ViewGroup) {
        // The root is used only when a banner already exists; a call that starts a load does not
        // remember it.
        if (adView != null) attachAdTo(activity, root) else loadAd(activity)
    }

    override fun loadAd(activity: Activity) {
        val context = activity.applicationContext
        // One banner per slot: a call made while loading, or after a view exists, does nothing.
        if (isLoading || adView != null) return
        if (shouldLimitClick(context)) {
            notifyLoadFailed(context)
            return
        }
        // The view is built with the application context, while the adaptive size is measured from
        // the activity.
        val view = AdView(context)
        view.setAdSize(createAdaptiveSize(activity))
        view.setAdUnitId(getAdId(context))
        view.setAdListener(BannerListener(this, view, context))
        // isLoading is set before the request goes out, so a second call made in the meantime
        // returns early.
        isLoading = true
        view.loadAd(AdRequest(AdRequest.Builder()))
        AdUtil.log(context, getLogTag() + " load")
    }
}
