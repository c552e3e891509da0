package feedback.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import remote.control.ac.air.conditioner.universal.R

/**
 * The "tell us your brand and model" request dialog, shown from the brand list and the test screen. Its owner
 * hears [OnDismissListener.onDismiss] when it closes, so it can make a new one next time.
 */
class BrandRequestDialog(activity: Activity, private val listener: OnDismissListener) : Dialog(activity) {

    interface OnDismissListener {
        fun onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_brand_request)
        // Must follow setContentView; before it, the field isn't there to find.
        findViewById<EditText>(R.id.input_model).onFocusChangeListener = FocusBackgroundListener(this)
        // Set here, so every way of closing reaches the owner; a later setOnDismissListener call
        // would replace it.
        setOnDismissListener { listener.onDismiss() }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, listener: OnDismissListener) = BrandRequestDialog(activity, listener)
    }
}
