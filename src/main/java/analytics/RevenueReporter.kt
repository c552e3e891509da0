package analytics

import android.content.Context
import android.os.Bundle
import ads.utils.LogBridge

/** Revenue tracking: each paid impression's value is added to the tROAS cache. */
object RevenueReporter {
    /**
     * Adds the impression's "value" to the running total. For example, 1.5 stored plus 0.25 saves
     * 1.75; a missing value adds 0.
     */
    fun reportRevenue(context: Context, bundle: Bundle) {
        val total = context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE).getFloat("taichiTroasCache", 0f)
        LogBridge.saveTroasCache(context, total + bundle.getDouble("value").toFloat())
    }
}
