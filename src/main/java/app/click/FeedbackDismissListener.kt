/*
 * Ends the feedback screen through the activity's finishWithAd whenever the feedback dialog is
 * dismissed.
 */
package app.click

import android.content.DialogInterface
import remote.control.ac.air.conditioner.universal.activity.FBActivity

class FeedbackDismissListener(private val activity: FBActivity): DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.finishWithAd()
    }
}
