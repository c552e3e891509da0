package listeners

import android.app.Dialog
import android.view.View
import remote.control.ac.air.conditioner.universal.activity.BrandActivity

/** A click chosen by [kind]: 1 closes the personalised-ads sheet; 3 is the brand screen's the "no brand" strip, which asks for the missing brand. */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target must match its kind, or the cast throws; other kinds do nothing.
        when (kind) {
            1 -> (target as Dialog).dismiss()
            3 -> (target as BrandActivity).showBrandRequestDialog()
        }
    }
}
