/*
 * Confirming the splash dialog dismisses it and then exits the app. If the dismiss throws, the
 * error is printed and the app still exits.
 */
package app.click

import android.content.DialogInterface
import remote.control.ac.air.conditioner.universal.activity.SplashActivity

class SplashDialogConfirmListener(private val activity: SplashActivity): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.exitApp()
    }
}
