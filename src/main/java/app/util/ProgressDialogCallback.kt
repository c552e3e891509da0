package app.util

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import app.gdpr.GdprListener
import kotlin.jvm.internal.Ref
import remote.control.ac.air.conditioner.universal.R

class ProgressDialogCallback(
    val dialogRef: Ref.ObjectRef<ProgressDialog?>,
    val activity: Activity
) : GdprListener {
    override fun showLoading() {
        if (dialogRef.element != null) return
        if (activity.isDestroyed) return
        val pd = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.gdpr_loading))
            setCancelable(false)
            show()
        }
        dialogRef.element = pd
    }

    override fun dismissLoading(success: Boolean) {
        try {
            dialogRef.element?.dismiss()
            dialogRef.element = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (activity.isDestroyed) return
        if (!success) {
            Toast.makeText(activity, activity.getString(R.string.gdpr_operation_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
