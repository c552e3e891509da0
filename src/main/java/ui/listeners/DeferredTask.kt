/*
 * Runnable that, by action code, either scans a staggered grid's last fully visible positions or
 * opens AcRemoteActivity from TestRemoteActivity with a remote and then finishes the test screen.
 * target and argument are cast to the types each branch expects, so a mismatch throws
 * ClassCastException.
 */
package ui.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.model.Remote
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class DeferredTask(val action: Int, val target: Any?, val argument: Any?) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val manager = target as RecyclerView.LayoutManager
                val holder = argument as StateHolder
                val layoutManager = (manager as StaggeredGridLayoutManager)
                val spanCount = layoutManager.spanCount
                // One entry per span; the largest is kept, starting from NO_POSITION (-1), e.g.
                // [4, 7] gives 7.
                val lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(null)
                var maxPosition = RecyclerView.NO_POSITION
                if (spanCount != 0) {
                    for (pos in lastPositions) {
                        if (pos > maxPosition) {
                            maxPosition = pos
                        }
                    }
                }
            }
            else -> {
                // Every action other than 0 takes this path.
                val activity = target as TestRemoteActivity
                val remote = argument as Remote
                AcRemoteActivity.Launcher.start(activity, true, remote)
                activity.finish()
            }
        }
    }
}
