package action

import android.app.Dialog
import android.view.View
import remote.control.ac.air.conditioner.universal.activity.BrandActivity

/** A click chosen by [kind]: 0 is the personalised-ads sheet's top strip, which closes it; 1 is the brand screen's "brand not found" submit button, which asks for the missing brand. */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The cast of target follows kind: kind 0 needs a Dialog, kind 1 a BrandActivity. Any other
     * kind does nothing.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as Dialog).dismiss()
            1 -> (target as BrandActivity).showBrandRequestDialog()
        }
    }
}
