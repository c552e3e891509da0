/*
 * Clears the activity's brandRequestDialog reference when the dialog is dismissed, so the activity
 * no longer holds a closed dialog.
 */
package app.click

import feedback.dialog.BrandRequestDialog
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class TestRemoteDismissListener(val activity: TestRemoteActivity) : BrandRequestDialog.OnDismissListener {

    override fun onDismiss() {
        activity.brandRequestDialog = null
    }
}
