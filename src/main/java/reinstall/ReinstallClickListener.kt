package reinstall

import android.app.Activity
import android.content.DialogInterface
import app.rating.UriLauncher

/**
 * OK of the reinstall dialog: opens the app's store page and closes the screen.
 */
class ReinstallClickListener(private val activity: Activity, private val uri: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UriLauncher.openUri(activity, uri)
        // The screen finishes right after the store page is asked for, and the dialog is not
        // dismissed here.
        activity.finish()
    }
}
