/*
 * Provides the same prefix, underscore and ad-order value cache key as the config holders, but as
 * a CacheKeyProvider. Its shared instance is created lazily on first access and is never cleared.
 */
package app.cachekey

import android.content.Context
import ads.AdOrder
import app.analytics.StringDecoder
import cache.CacheKeyProvider
import util.AdUtil

class NativeAdManager : CacheKeyProvider() {
    override fun getPrefix() = StringDecoder.decodeToUtf8("", "")

    override fun resolveValue(context: Context): String {
        StringDecoder.decodeToUtf8("", "")
        var mKey = ""
        if (AdUtil.isFullScreen(context)) {
            return mKey
        }
        val mapResult = AdOrder.loadAdOrderMap(context, "")
        // The map's iteration order decides which value is used, and an empty map leaves the value
        // empty.
        if (mapResult.isNotEmpty()) mKey = mapResult.values.first()
        return mKey
    }

    override fun buildKey(context: Context?): String {
        context ?: return getPrefix()
        return "${getPrefix()}_${resolveValue(context)}"
    }

    companion object {
        val instance: NativeAdManager by lazy { NativeAdManager() }
    }
}
