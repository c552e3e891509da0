package feedback

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.DebugActivity

/** Shared click listener; [kind] selects the action performed on [target]. */
class DebugToggleListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as FeedbackPhotoAdapter).listener.onAddPhotoClick()
            }
            1 -> {
                ((target as BrandActivity).findCachedView(R.id.input_edit) as EditText).setText("")
            }
            else -> {
                ((target as DebugActivity).findCachedViewById(R.id.switch_debug) as SwitchCompat).isChecked
            }
        }
    }
}
