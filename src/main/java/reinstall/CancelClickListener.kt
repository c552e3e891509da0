package reinstall

import android.content.DialogInterface

/**
 * Cancel of the reinstall dialog: closes the dialog.
 */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog is ignored, and cancel does nothing more than close it.
        dialog?.dismiss()
    }
}
