/*
 * Bottom-anchored AlertDialog that passes its retry, skip and confirm actions to a DialogCallback;
 * the click listeners in this package call the matching method and then dismiss it.
 */
package app.ui.listeners

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import remote.control.ac.air.conditioner.universal.R

class FullWidthDialog(context: Context, val callback: DialogCallback) : AlertDialog(context, 0) {

    interface DialogCallback {
        fun onRetry()
        fun onSkip()
        fun onConfirm()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start and is skipped when window is null.
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ContextCompat.getDrawable(this@FullWidthDialog.context, R.color.fb_transparent))
        }
    }
}
