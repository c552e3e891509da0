package remote.control.ac.air.conditioner.universal.rate.common.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import roundshape.RoundViewDelegate
import roundshape.RoundedView
import app.analytics.StringDecoder

class DJRoundLinearLayout(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(context, attr, 0), RoundedView {

    @JvmField
    val roundDelegate: RoundViewDelegate

    init {
        val ole = "DW8odCx4dA=="
        StringDecoder.decode(ole, "tlnFIEHy")
        roundDelegate = RoundViewDelegate(this, attr)
    }

    fun getRoundDelegate(): RoundViewDelegate {
        return roundDelegate
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        roundDelegate.update()
    }
}
