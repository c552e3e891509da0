/*
 * Exits the app through the activity whenever the splash dialog is dismissed, however the
 * dismissal happens.
 */
package app.click

import android.content.DialogInterface
import remote.control.ac.air.conditioner.universal.activity.SplashActivity

class SplashDismissListener(private val activity: SplashActivity): DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.exitApp()
    }
}
