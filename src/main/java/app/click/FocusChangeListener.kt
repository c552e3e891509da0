/*
 * Serves two focus targets chosen by mode. Mode 0 treats the target as BrandActivity and logs an
 * analytics event when focus is gained. Any other mode treats the target as BrandRequestDialog and
 * swaps the ll_brand background between the selected and normal shapes as focus comes and goes.
 */
package app.click

import analytics.Analytics
import android.view.View
import android.widget.LinearLayout
import app.analytics.StringDecoder
import feedback.dialog.BrandRequestDialog
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity

/**
 * Generic focus change listener for BrandActivity and BrandRequestDialog.
 */
class FocusChangeListener(
    val target: Any,
    private val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode and target type disagree. Losing
                // focus logs nothing.
                val activity = target as BrandActivity
                if (hasFocus) {
                    Analytics.logEvent(activity, StringDecoder.decodeToUtf8("", ""))
                }
            }
            else -> {
                val dialog = target as BrandRequestDialog
                if (hasFocus) {
                    // Both branches set a background, so the row's look always follows the current
                    // focus state.
                    dialog.findViewById<LinearLayout>(R.id.ll_brand).setBackgroundResource(R.drawable.shape_bg_feedback_select)
                } else {
                    dialog.findViewById<LinearLayout>(R.id.ll_brand).setBackgroundResource(R.drawable.shape_bg_feedback)
                }
            }
        }
    }
}
