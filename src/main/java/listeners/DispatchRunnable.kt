package listeners

import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import remote.control.ac.air.conditioner.universal.R

/** Posted on the feedback page's views; [kind] 0: once laid out, the reason chips are laid out again in their final width. */
class DispatchRunnable(private val activity: FeedbackActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // A missing list is skipped; every other kind does nothing.
            0 -> activity.findViewById<RecyclerView>(R.id.rv_reason)?.requestLayout()
        }
    }
}
