/*
 * Builds a GradientDrawable background for a view from styled attributes or setters, optionally
 * wrapped in a RippleDrawable. Each change ends in applyBackground, which rebuilds the shared
 * drawable through updateDrawable and assigns it to the view, but only while ready is true. The
 * constructor clears ready while reading attributes, so its intermediate applyBackground calls do
 * nothing. For views other than PreDrawExemptView, a one-shot pre-draw ViewShapeTask later calls
 * updateCircleRadius, which applies the final state once the view has a height.
 */
package shape

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import remote.control.ac.air.conditioner.universal.R.styleable as Styleables
import roundshape.RoundedView as PreDrawExemptView
import app.analytics.StringDecoder

class BackgroundShaper(val view: View, set: AttributeSet?) {
    /**
     * When false, applyBackground returns without touching the view; the constructor holds it
     * false until every attribute is read.
     */
    var ready = true
    var gradientColors = intArrayOf()
    var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    var rippleColor = -0x1
    /**
     * Reused x/y pairs for top-left, top-right, bottom-right and bottom-left, the order
     * GradientDrawable.setCornerRadii expects.
     */
    val cornerRadii = FloatArray(8)
    val drawable = GradientDrawable()
    var solidColor = 0
    var rippleEnabled = false
    var rippleUnbounded = false
    var cornerRadius = 0f
    var strokeWidth = 0
    var strokeColor = 0
    var circle = false
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomLeftRadius = 0f
    var bottomRightRadius = 0f

    /**
     * A circle uses half the height as a uniform radius, e.g. height 48 gives 24, and zeroes the
     * per-corner radii; with height 0 the radius stays 0 and the zeroed corners give square edges.
     */
    fun updateCircleRadius() {
        if (circle) {
            cornerRadius = view.height / 2f
            topLeftRadius = 0f
            topRightRadius = 0f
            bottomLeftRadius = 0f
            bottomRightRadius = 0f
            applyBackground()
        } else {
            applyBackground()
        }
    }

    fun applyBackground() {
        if (!ready) return
        // A ripple needs both the enabled flag and a non-transparent color; otherwise the plain
        // shape is set.
        if (rippleEnabled && rippleColor != Color.TRANSPARENT) {
            updateDrawable()
            val drawable1: Drawable
            // In this mode the shape is only the ripple's mask, painted white because a mask uses
            // just its alpha, so no background content is drawn; otherwise the shape is the
            // ripple's content.
            if (rippleUnbounded) {
                drawable.setColor(Color.WHITE)
                drawable1 = RippleDrawable(
                    ColorStateList.valueOf(rippleColor),
                    null,
                    drawable
                )
            } else {
                drawable1 = RippleDrawable(
                    ColorStateList.valueOf(rippleColor),
                    drawable,
                    null
                )
            }
            view.background = drawable1
        } else {
            updateDrawable()
            view.background = drawable
        }
    }

    fun setGradient(orientation: GradientDrawable.Orientation, colors: IntArray) {
        StringDecoder.decodeToUtf8("", "")
        this.gradientColors = colors
        this.orientation = orientation
        applyBackground()
    }

    fun updateDrawable() {
        // A non-empty gradient wins over solidColor; setGradient with an empty array falls back to
        // the solid color.
        if (gradientColors.isEmpty().not()) {
            drawable.orientation = orientation
            drawable.colors = gradientColors
        } else {
            drawable.setColor(solidColor)
        }
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.shape = GradientDrawable.RECTANGLE
        // Any positive uniform radius overrides the four per-corner values.
        if (cornerRadius > 0f) {
            drawable.cornerRadius = cornerRadius
        } else {
            val radii = cornerRadii
            radii[0] = topLeftRadius
            radii[1] = topLeftRadius
            radii[2] = topRightRadius
            radii[3] = topRightRadius
            radii[4] = bottomRightRadius
            radii[5] = bottomRightRadius
            radii[6] = bottomLeftRadius
            radii[7] = bottomLeftRadius
            drawable.cornerRadii = radii
        }
    }

    init {
        if (set != null) {
            ready = false
            val array = view.context.obtainStyledAttributes(set, Styleables.backgroundShaper)
            solidColor = array.getColor(1, 0)
            applyBackground()
            val startColor = array.getColor(9, 0)
            val endColor = array.getColor(4, 0)
            // A gradient is set only when both ends are non-zero, so a transparent end disables
            // it.
            if (startColor != 0 && endColor != 0) {
                gradientColors = intArrayOf(startColor, endColor)
            }
            rippleColor = array.getColor(7, -0x1)
            applyBackground()
            // Ripple needs a non-zero color plus the boolean at index 8, and rippleUnbounded in
            // turn needs rippleEnabled.
            rippleEnabled = (rippleColor != 0) && array.getBoolean(8, false)
            applyBackground()
            rippleUnbounded = rippleEnabled && array.getBoolean(0, false)
            applyBackground()
            cornerRadius = array.getDimension(6, 0f)
            strokeWidth = array.getDimensionPixelSize(11, 0)
            applyBackground()
            strokeColor = array.getColor(10, 0)
            applyBackground()
            circle = array.getBoolean(5, false)
            if (view !is PreDrawExemptView) {
                // Recomputes the circle radius once the view has its size.
                OneShotPreDrawListener.add(view, ViewShapeTask(view, this))
                StringDecoder.decodeToUtf8("", "")
            }
            topLeftRadius = array.getDimension(12, 0f)
            topRightRadius = array.getDimension(13, 0f)
            bottomLeftRadius = array.getDimension(2, 0f)
            bottomRightRadius = array.getDimension(3, 0f)
            array.recycle()
            ready = true
        }
    }
}
