package app.ads.banner

import android.app.Activity
import android.view.ViewGroup
import app.rating.RatingHelper
import ads.AdCallback
import java.lang.ref.WeakReference

 class AdViewHandler (
    val delegate: AdCallback?,
    val activityRef: WeakReference<Activity>,
    val containerRef: WeakReference<ViewGroup>,
    val onShown: (Activity, ViewGroup) -> Unit,
    val onHidden: (ViewGroup) -> Unit
) : AdCallback {

    override fun onAdFailed() {
        try {
            delegate?.onAdFailed()
            val activity = activityRef.get() ?: return
            if (!RatingHelper.canShow(activity)) return
            val root = containerRef.get() ?: return
            onHidden(root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdStateChanged(isVisible: Boolean) {
        try {
            delegate?.onAdStateChanged(isVisible)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdClose() {
        // do nothing
    }

    override fun onAdLoaded() {
        try {
            delegate?.onAdLoaded()
            val activity = activityRef.get() ?: return
            if (!RatingHelper.canShow(activity)) return
            val root = containerRef.get() ?: return
            onShown(activity, root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
