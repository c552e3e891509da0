package feedback.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import setup.Initializer
import app.guard.AppGuard as Validator
import java.util.Arrays
import remote.control.ac.air.conditioner.universal.R

class DeleteRemoteDialog(context: FragmentActivity) : Dialog(context) {
    @JvmField
    val context: Context = context

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var listener: DeleteListener? = null

    interface DeleteListener {
        fun onConfirm()
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    override fun show() {
        super.show()
        // Reading decorView makes sure the window's decor view is installed
        window?.decorView
    }

    object Factory {
        @JvmStatic
        fun create(context: FragmentActivity): DeleteRemoteDialog {
            val dialog = DeleteRemoteDialog(context).apply {
                val dialogContext: Context? = this.context
                if (dialogContext != null) {
                    // Integrity check: a slice of the data must match the expected value
                    try {
                        val data = Validator.readData(dialogContext).substring(1289, 1320)
                        val bytes = data.toByteArray(Charsets.UTF_8)
                        val expected = "85721be2ca164fcafbccac2d424315e".toByteArray(Charsets.UTF_8)
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val last = Validator.compareLimit(bytes.size / 2)
                            var result = 0x8000000
                            for (i in 0..last) {
                                if (bytes[i] != expected[i]) {
                                    result = 16
                                    break
                                }
                            }
                            if ((result xor 0x8000000) != 0) {
                                Validator.fail()
                            }
                        } else if (!Arrays.equals(expected, bytes)) {
                            Validator.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Validator.fail()
                    }
                    Initializer.check(dialogContext)
                }
                setContentView(R.layout.dialog_delete_remote)
                findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    dismiss()
                }
                findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    dismiss()
                }
                findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                    onClicked(0)
                }
            }
            return dialog
        }
    }

    private fun onClicked(index: Int) {
        listener?.onConfirm()
    }
}
