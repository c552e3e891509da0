package app.click

import feedback.dialog.ProgressState
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class TestRemoteDismissListener(val activity: TestRemoteActivity) : ProgressState.OnDismissListener {

    override fun onDismiss() {
        activity.progressState = null
    }
}
