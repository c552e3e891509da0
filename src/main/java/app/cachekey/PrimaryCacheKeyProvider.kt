/*
 * Builds prefix-and-value cache keys from the first ad-order entry and skips the lookup in
 * full-screen state. Nothing here creates the static instance field, and reset nulls it after the
 * parent reset has run.
 */
package app.cachekey

import android.content.Context
import ads.AdOrder
import app.analytics.StringDecoder
import cache.ConfigHolder
import util.AdUtil

class PrimaryCacheKeyProvider(id: Int) : ConfigHolder() {
    override fun getPrefix() = StringDecoder.decodeToUtf8("", "")

    override fun resolveValue(context: Context): String {
        StringDecoder.decodeToUtf8("", "")
        var mKey = ""
        if (AdUtil.isFullScreen(context)) {
            return mKey
        }
        val mapResult = AdOrder.loadAdOrderMap(context, "")
        if (mapResult.isNotEmpty()) mKey = mapResult.values.first()
        return mKey
    }

    override fun buildKey(context: Context?): String {
        // Without a context the key is the bare prefix, with no underscore.
        context ?: return getPrefix()
        return "${getPrefix()}_${resolveValue(context)}"
    }

    override fun reset(context: Context) {
        super.reset(context)
        instance = null
    }

    companion object {
        @JvmField
        var instance: PrimaryCacheKeyProvider? = null
    }
}
