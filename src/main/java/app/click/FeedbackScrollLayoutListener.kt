/*
 * Keeps the bottom of the feedback form in view. The first layout pass stores the scroll view's
 * measured height as a baseline. Each later pass compares the current height with that baseline
 * and scrolls to the bottom when the view has shrunk. Every pass logs the flag and the heights
 * through LogBridge.
 */
package app.click

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import app.analytics.StringDecoder
import ads.utils.LogBridge
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.FBActivity

class FeedbackScrollLayoutListener(private val activity: FBActivity): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (activity.firstLaunch) {
            // The flag is cleared before logging, so the first log entry always shows false.
            activity.firstLaunch = false
            activity.scrollViewHeight = (activity.findViewById<View>(R.id.scroll_view) as NestedScrollView).measuredHeight

            // Log state
            val state = buildString {
                append(StringDecoder.decodeToUtf8("", ""))
                append(activity.firstLaunch)
                append(",")
                append(activity.scrollViewHeight)
            }
            LogBridge.logActivity(state)
        } else {
            // The baseline is never updated after the first pass, so every later height is
            // compared with that first measurement.
            val newHeight = (activity.findViewById<View>(R.id.scroll_view) as NestedScrollView).measuredHeight

            // Log state
            val state = buildString {
                append(StringDecoder.decodeToUtf8("", ""))
                append(activity.firstLaunch)
                append(",")
                append(activity.scrollViewHeight)
                append(",")
                append(newHeight)
            }
            LogBridge.logActivity(state)

            // With a baseline of 1200 and a new height of 700, the view scrolls down; at 1200 or
            // more nothing scrolls.
            if (newHeight < activity.scrollViewHeight) {
                // Log scroll action
                val scrollState = buildString {
                    append(StringDecoder.decodeToUtf8("", ""))
                }
                LogBridge.logActivity(scrollState)
                (activity.findViewById<View>(R.id.scroll_view) as NestedScrollView).fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
