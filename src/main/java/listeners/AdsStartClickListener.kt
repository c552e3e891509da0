package listeners

import android.app.Dialog
import android.view.View

/** Click actions on dialogs, by kind: 6 closes the rate dialog. */
class AdsStartClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as Dialog).dismiss()
        }
    }
}
