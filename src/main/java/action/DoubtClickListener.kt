package action

import android.view.View
import remote.control.ac.air.conditioner.universal.activity.BrandActivity

/** A click chosen by [kind]: 2 is the brand screen's help ("?") button, which asks for a brand that is not listed. */
class DoubtClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * Only kind 2 acts, and target must then be a BrandActivity. Any other kind is ignored.
     */
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as BrandActivity).showBrandRequestDialog()
        }
    }
}
