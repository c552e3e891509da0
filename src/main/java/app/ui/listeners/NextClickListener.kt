/*
 * Handles forward clicks chosen by type: 0 confirms and closes a FullWidthDialog, 1 moves a
 * TestRemoteActivity one page ahead, and any other type dismisses a FeedbackSuccessDialog.
 */
package app.ui.listeners

import adtracking.AdTracker
import android.view.View
import app.analytics.StringDecoder
import eventtracking.EventTracker
import analytics.Analytics
import feedback.dialog.FeedbackSuccessDialog
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class NextClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as FullWidthDialog).run { callback.onConfirm(); dismiss() }
            1 -> {
                val activity = target as TestRemoteActivity
                // The last page is pageCount - 1, so a click there does nothing; with 5 pages,
                // index 4 stays at 4.
                if (activity.pageIndex < activity.pageCount - 1) {
                    activity.pageIndex++

                    AdTracker.trackAd(activity)
                    EventTracker.trackScreen(activity)
                    activity.loadCurrentPage()
                    activity.updatePager()
                    Analytics.logEvent(activity, StringDecoder.decode("", ""), activity.brand?.firstText + "_" + activity.pageName)
                }

            }
            else -> (target as FeedbackSuccessDialog).dismiss()
        }
    }
}
