/*
 * Handles leaving the remote editor. In edit mode it only exits the editor. Otherwise it reopens
 * the current remote's screen, if there is one, and then closes this screen.
 */
package app.click

import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.EditRemoteActivity

class EditRemoteExitTask(private val activity: EditRemoteActivity): Runnable {

    override fun run() {
        if (activity.isEditMode) {
            activity.exitEditor()
        } else {
            activity.currentRemote?.let {
                AcRemoteActivity.Launcher.start(activity, false, it)
            }
            activity.closeScreen()
        }
    }
}
