package app.ui.listeners

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AlertDialog as b_2
import androidx.core.content.ContextCompat
import remote.control.ac.air.conditioner.universal.R

class FullWidthDialog(context: Context, val callback: DialogCallback) : b_2(context, 0) {

    interface DialogCallback {
        fun onRetry()
        fun onSkip()
        fun onConfirm()
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout(-2, -2)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setBackgroundDrawable(ContextCompat.getDrawable(this@FullWidthDialog.context, R.color.fb_transparent))
        }
    }
}
