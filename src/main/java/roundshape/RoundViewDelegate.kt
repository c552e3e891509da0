/*
 * Builds one GradientDrawable from a view's rv_backgroundColor and rv_cornerRadius attributes,
 * each defaulting to 0, and makes it the view's background only when update runs. setGradient
 * swaps the fill for colours along an orientation and reapplies it. Construction alone leaves the
 * background unchanged.
 */
package roundshape

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import remote.control.ac.air.conditioner.universal.R

/** Draws a view's background: a rounded rectangle of one colour or a gradient (attrs rv_*). */
class RoundViewDelegate(private val view: View, attrs: AttributeSet?) {
    private val background = GradientDrawable()

    init {
        val attributes = view.context.obtainStyledAttributes(attrs, R.styleable.DJRoundLinearLayout)
        background.setColor(attributes.getColor(R.styleable.DJRoundLinearLayout_rv_backgroundColor, 0))
        background.cornerRadius = attributes.getDimension(R.styleable.DJRoundLinearLayout_rv_cornerRadius, 0f)
        attributes.recycle()
    }

    fun setGradient(orientation: GradientDrawable.Orientation, colors: IntArray) {
        background.orientation = orientation
        background.colors = colors
        update()
    }

    fun update() {
        view.background = background
    }
}
