/*
 * Reacts to the choice of a feedback reason. It stores the checked button's label as the detail
 * text and maps the button to a numeric problemType. It then enables the submit button.
 */
package app.click

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.FBActivity

class FeedbackReasonListener(private val activity: FBActivity): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val view = group.findViewById<View>(checkedId)
        // The id must belong to a RadioButton inside the group, or this cast fails.
        activity.detailText = (view as RadioButton).text.toString()
        // Not working is 0, not responding is 1, cannot connect is 2 and other is 3; any other id
        // leaves problemType unchanged.
        when (checkedId) {
            R.id.rb_btn_not_responding -> {
                activity.problemType = 1
            }
            R.id.rb_cannot_connect -> {
                activity.problemType = 2
            }
            R.id.rb_not_working -> {
                activity.problemType = 0
            }
            R.id.rb_other -> {
                activity.problemType = 3
            }
        }

        (activity.findViewById<View>(R.id.tv_btn_submit) as AppCompatTextView).isEnabled = true
        (activity.findViewById<View>(R.id.tv_btn_submit) as AppCompatTextView).alpha = 1.0f
    }
}
