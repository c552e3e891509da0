/*
 * Handles close, exit and end-of-list clicks, chosen by type, for the dialog or activity passed as
 * target. On a TestRemoteActivity a click moves ahead when a page remains and otherwise shows a
 * brand request dialog, which the activity creates once and keeps in brandRequestDialog; the ask
 * panel is hidden in both cases.
 */
package app.ui.listeners

import android.view.View
import app.analytics.StringDecoder
import analytics.Analytics
import feedback.dialog.BrandRequestDialog
import permissions.PermissionHelper
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import stats.AnalyticsHelper
import app.click.TestRemoteDismissListener

class OffClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as FullWidthDialog).dismiss()
            1 -> {
                val activity = target as AcRemoteActivity
                activity.saveAndExit()
            }
            2 -> {
                val activity = target as BrandActivity
                Analytics.logEvent(activity, StringDecoder.decode("", ""))
            }
            3 -> {
                val activity = target as TestRemoteActivity
                // Unlike the forward button, this path only updates the pager and does not call
                // loadCurrentPage or the trackers.
                if (activity.pageIndex < activity.pageCount - 1) {

                    activity.pageIndex++
                    activity.updatePager()
                } else {
                    // The dialog is built on the first click and reused on later ones.
                    if (activity.brandRequestDialog == null) {
                        activity.brandRequestDialog = BrandRequestDialog.create(activity, TestRemoteDismissListener(activity))
                    }
                    // Showing is skipped while the activity is finishing or destroyed, or while
                    // the dialog is already visible, so repeat clicks do not log the event again.
                    if (!activity.isFinishing && !activity.isDestroyed && activity.brandRequestDialog?.isShowing == false) {
                        PermissionHelper.check(activity)
                        AnalyticsHelper.record(activity)
                        activity.brandRequestDialog?.show()
                        Analytics.logEvent(activity, StringDecoder.decode("", ""))
                    }
                }
                activity.findViewCached(R.id.include_ask).visibility = View.INVISIBLE
            }
            else -> (target as BrandRequestDialog).run { dismiss() }
        }
    }
}
