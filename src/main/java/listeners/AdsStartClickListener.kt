package listeners

import android.app.Dialog
import android.view.View

/** Click actions on dialogs, by kind: 0 (the personalised-ads sheet's start button) and 6 close the dialog. */
class AdsStartClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Other kinds do nothing; a target that isn't a Dialog makes the cast throw.
            0, 6 -> (target as Dialog).dismiss()
        }
    }
}
