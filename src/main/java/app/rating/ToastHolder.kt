/*
 * Shows a custom short toast near the bottom of the screen. The last toast is kept in a shared
 * field, so each new one cancels the one before it.
 */
package app.rating

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.analytics.StringDecoder
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity

object ToastHolder {

    var toast: Toast? = null

    object ToastPresenter {
        fun show(context: AcRemoteActivity, message: String) {
            StringDecoder.decodeToUtf8("", "")
            toast?.cancel()
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.layout_toast, null) as TextView

            inflate.let {
                it.text = message
                toast = Toast(context)
                toast?.duration = Toast.LENGTH_SHORT
                // The 350 is a vertical offset in pixels from the bottom edge.
                toast?.setGravity(Gravity.BOTTOM, 0, 350)
                toast?.view = it
                toast?.show()
            }
        }
    }
}
