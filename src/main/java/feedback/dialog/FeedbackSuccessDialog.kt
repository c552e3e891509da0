package feedback.dialog

import android.content.Context
import android.view.View
import base.BaseDialog
import helper.ViewInitHelper
import report.ReportHelper
import remote.control.ac.air.conditioner.universal.R

class FeedbackSuccessDialog(context: Context) : BaseDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun show() {
        super.show()
        // Reading decorView makes sure the window's decor view is installed
        window?.decorView
    }

    override fun dismiss() {
        super.dismiss()
    }

    object Factory {
        @JvmStatic
        fun create(context: Context): FeedbackSuccessDialog {
            val dialog = FeedbackSuccessDialog(context).apply {
                val dialogContext: Context? = this.context
                if (dialogContext != null) {
                    ViewInitHelper.check(dialogContext)
                    ReportHelper.check(dialogContext)
                }
                setCancelable(true)

                setContentView(R.layout.dialog_fb_success)
                findViewById<View>(R.id.bt_ok)?.setOnClickListener {
                    onClick(0, this)
                }
                findViewById<View>(R.id.iv_close)?.setOnClickListener {
                    onClick(1, this)
                }
            }
            return dialog
        }
    }

    private fun onClick(index: Int, dialog: FeedbackSuccessDialog) {
        when (index) {
            0 -> {
                dismiss()
            }

            1 -> {
                dismiss()
            }
        }
    }
}
