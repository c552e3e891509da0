package remote.control.ac.air.conditioner.universal.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A key of the AC remote: its word on a coloured key while it can be pressed, faded grey when disabled.
 */
class RemoteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Every enabled change passes through here, so alpha always matches the state: half when
        // disabled.
        alpha = if (enabled) 1f else 0.5f
    }
}
