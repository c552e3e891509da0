package feedback.dialog

import android.view.View
import android.widget.LinearLayout
import remote.control.ac.air.conditioner.universal.R

class FocusBackgroundListener(val dialog: BrandRequestDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            dialog.findViewById<LinearLayout>(R.id.ll_model)
                .setBackgroundResource(R.drawable.shape_bg_feedback_select)
        }
        else {
            dialog.findViewById<LinearLayout>(R.id.ll_model)
                .setBackgroundResource(R.drawable.shape_bg_feedback)
        }
    }
}
