/*
 * A native ad slot whose ad unit id comes from resolveValue and whose log tag is the prefix. show
 * either puts an already loaded ad into a container or starts a single load.
 */
package cache

import ads.AdEventListener
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdLoader
import nativead.DefaultNativeAd
import util.AdUtil

/** A native slot named by a cache key: shows its loaded ad in a container, or loads one. */
abstract class CacheKeyProvider : DefaultNativeAd() {
    abstract fun getPrefix(): String
    abstract fun resolveValue(context: Context): String
    open fun buildKey(context: Context?): String = getPrefix()

    override fun getAdId(context: Context) = resolveValue(context)
    override fun getLogTag() = getPrefix()
    fun describe() = getLogTag()
    fun isEnabled(activity: Activity) = !AdUtil.isFullScreen(activity)

    fun show(parent: ViewGroup) {
        // A loaded ad is shown at once; the container must be a LinearLayout, because showAd is
        // given it through a cast.
        if (nativeAd != null) {
            showAd(parent.context, parent as LinearLayout)
            return
        }
        val context = parent.context.applicationContext
        // The loading flag stops a second request while one is running; it is set only after the
        // loader has been configured.
        if (loading) return
        if (shouldLimitClick(context)) {
            notifyLoadFailed(context)
            return
        }
        configureLoader(context, AdLoader.Builder(context, getAdId(context)).withAdListener(AdEventListener(context, this)))
        loading = true
    }
}
