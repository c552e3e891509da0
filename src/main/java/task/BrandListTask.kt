/*
 * Only kind 4 does any work; any other kind returns at once. The asset reads, parsing and
 * NameComparator sort run on the calling thread. The results are then posted to the main thread,
 * where they fill the activity's lists, adapters and views. That step is skipped if the activity
 * is finishing or destroyed.
 */
package task

import android.view.View
import app.rating.NameComparator
import java.util.Collections
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity

/**
 * The brand screen's background job ([kind] 4): reads the brand list and the popular brands from the
 * assets, sorts the list, then on the main thread fills the screen and stops the loading spinner.
 */
class BrandListTask(private val activity: BrandActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val brands = BrandActivity.parseBrands(read("brand_list.json"))
                Collections.sort(brands, NameComparator())
                val popular = BrandActivity.parseBrands(read("brand_popular.json"))
                activity.runOnUiThread {
                    // The reads can outlast the screen, so a closed screen gets no view changes.
                    if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
                    // brands and brandsBackup get the same sorted contents as separate lists, each
                    // cleared first so a second run adds no duplicates.
                    activity.brands.clear()
                    activity.brands.addAll(brands)
                    activity.brandsBackup.clear()
                    activity.brandsBackup.addAll(brands)
                    activity.headAdapter?.setList(popular)
                    // The header is attached before the list and the adapter are set; with no
                    // brandAdapter none of the three happens.
                    activity.brandAdapter?.let { adapter ->
                        activity.headView?.let { adapter.setHeaderView(it) }
                        adapter.setList(brands)
                        activity.recyclerView?.adapter = adapter
                    }
                    activity.loadingAnimator?.cancel()
                    activity.findCachedView(R.id.iv_loading)?.visibility = View.GONE
                    activity.findCachedView(R.id.sidebar)?.visibility = View.VISIBLE
                    // A saved scroll position is restored only now, once the list holds its items.
                    activity.savedListState?.let { activity.recyclerView?.layoutManager?.onRestoreInstanceState(it) }
                }
            }
        }
    }

    /**
     * Returns null for a missing or unreadable asset, after printing the stack trace.
     */
    private fun read(name: String): String? = try {
        activity.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
