/*
 * Draws a vertical column of index labels, with a filled circle behind the selected row and one
 * label drawn as a pin bitmap rather than text. Row height, text sizes and bitmaps are worked out
 * on the first draw after each requestLayout, which sets itemHeight to -1, and text is shrunk when
 * rows are too short. Pressing or dragging maps the touch y to a row. It places a tip view in the
 * parent SideBarLayout at that row and scrolls the brand list of the BrandActivity to the first
 * matching brand. Lifting or cancelling hides the tips.
 */
package remote.control.ac.air.conditioner.universal.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import imaging.BitmapUtils
import kotlin.math.min
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import app.analytics.StringDecoder
import sidebar.SideBarSelectListener

open class SideBarSortView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private var textSize = 0f
    private var textColor = 0
    private var textSizeChoose = 0f
    /**
     * Keep the sizes given to the setters; each recompute starts from these, so earlier scaling
     * does not compound, and textSize and textSizeChoose then hold the sizes in use.
     */
    private var fullTextSize = 0f
    private var fullTextSizeChoose = 0f
    /**
     * Pixel space above the first row and below the last, used both in drawing and in touch
     * mapping.
     */
    private var topBottomPadding = 0

    @ColorInt
    private var textColorChoose = 0

    @ColorInt
    private var bgColorChoose = 0
    /**
     * -1 until the first draw; then the view height, less dp_18 when the rows fit. Touch mapping
     * divides by this value.
     */
    private var height = -1
    private val paint = Paint()
    private val bgPaint = Paint()
    /**
     * Row height in pixels; -1 means the metrics are recomputed on the next draw.
     */
    private var itemHeight = -1
    /**
     * Touch handling casts this listener to SideBarLayout, so the object set here must be one.
     */
    private var indexChangedListener: OnIndexChangedListener? = null
    /**
     * The pin bitmap: dark for an unselected row, white over the selection circle.
     */
    private var darkBitmap : Bitmap? = null
    private var whiteBitmap : Bitmap? = null
    private var circleRadius = -1f

    interface OnIndexChangedListener {

    }

    companion object {
        /**
         * Row i shows indexLabels[i]; the draw loop, touch mapping and every row-height
         * calculation use this array's size, which is 28.
         */
        @JvmField
        val indexLabels = arrayOf(
            StringDecoder.decode("Kg==", "55FLAUht"), StringDecoder.decode("QQ==", "guoYrKqN"),
            StringDecoder.decode("Qg==", "expeGro5"), StringDecoder.decode("Qw==", "b5h8kXUy"),
            StringDecoder.decode("RA==", "gE4j1h16"), StringDecoder.decode("RQ==", "r1gClbkB"),
            StringDecoder.decode("Rg==", "Qi8tgPfr"), StringDecoder.decode("Rw==", "nVDMyc5Z"),
            StringDecoder.decode("SA==", "xxYx15Ri"), StringDecoder.decode("SQ==", "CPWHGxgC"),
            StringDecoder.decode("Sg==", "wY9zNZwY"), StringDecoder.decode("Sw==", "O3mHXdB7"),
            StringDecoder.decode("TA==", "OUJF1mD6"), StringDecoder.decode("TQ==", "CPiOsmFD"),
            StringDecoder.decode("Tg==", "o6Wzp5Be"), StringDecoder.decode("Tw==", "UBYxVQGD"),
            StringDecoder.decode("UA==", "kr5gKxX1"), StringDecoder.decode("UQ==", "L0B3QRu2"),
            StringDecoder.decode("Ug==", "lMLbXKi9"), StringDecoder.decode("Uw==", "Pe5OvShW"),
            StringDecoder.decode("VA==", "JLZcBLWc"), StringDecoder.decode("VQ==", "rW7TWc0O"),
            StringDecoder.decode("Vg==", "iSs6Vy72"), StringDecoder.decode("Vw==", "KLwxdhob"),
            StringDecoder.decode("WA==", "9FM802Ua"), StringDecoder.decode("WQ==", "kjMQQXSd"),
            StringDecoder.decode("Wg==", "grStBqWI"), StringDecoder.decode("Iw==", "qkHQC9SS")
        )
    }

    /**
     * The highlighted row; touches update it and redraw, and a change made elsewhere shows on the
     * next draw.
     */
    @JvmField
    var selectedIndex = 0
    private var canvas: Canvas? = null
    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        canvas = c
        if (itemHeight == -1) {
            height = getHeight()
            // Example: height 900, padding 0, dp_18 at 54 px gives (900 - 54) / 28 = 30.2,
            // truncated to 30.
            itemHeight = ((height - topBottomPadding * 2 - context.resources.getDimension(R.dimen.dp_18)) / indexLabels.size).toInt()
            val rect = Rect()
            textSize = fullTextSize
            textSizeChoose = fullTextSizeChoose
            paint.textSize = textSizeChoose
            // Measures one reference label at the selected size, so its glyph height sets the
            // minimum row height.
            paint.getTextBounds(StringDecoder.decode("QQ==", "SB4Epdb0"), 0, StringDecoder.decode("QQ==", "fsdi3g4r").length, rect)
            paint.isAntiAlias = true
            paint.textAlign = Paint.Align.CENTER

            val typeface = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
            paint.typeface = typeface
            // Example: glyph height 20 and dp_2 at 6 px give 28.28 + 6 = 34.28, truncated to 34.
            val itemHeightMin = (rect.height() * 1.414 + context.resources.getDimension(R.dimen.dp_2)).toInt().toFloat()
            // Rows that are too short drop the dp_18 reserve: 900 / 28 is 32 by integer division.
            // Rows that fit keep the reserve and take it off height, so touch mapping covers only
            // the rows.
            if (itemHeight < itemHeightMin){
                itemHeight = ((height - topBottomPadding * 2)  / indexLabels.size).toInt()
            }else{
                height = (height - context.resources.getDimension(R.dimen.dp_18)).toInt()
            }
            if (itemHeight < (itemHeightMin)) {
                //这里重新计算两个textSize,以适应一个view高度
                val scale = (itemHeight / itemHeightMin)
                textSize = (textSize * scale).toInt().toFloat()
                textSizeChoose = (scale * textSizeChoose).toInt().toFloat()
            }
            // The circle fits both the width and the row: width 60 with row 30 gives radius 15.
            circleRadius = min(width / 2f, itemHeight / 2f)
            // Both bitmaps are 0.9 of the circle's diameter, 27 px in the example above.
            darkBitmap = BitmapUtils.createScaledBitmap(
                R.drawable.ic_brand_pin_mode_dark,
                circleRadius * 2 * 0.9f, context
            )
            whiteBitmap = BitmapUtils.createScaledBitmap(
                R.drawable.ic_brand_pin_wh,
                circleRadius * 2 * 0.9f, context
            )
        }
        for (i in indexLabels.indices) {
            if (i == selectedIndex) {
                paint.color = textColorChoose
                paint.textSize = textSizeChoose
                bgPaint.color = bgColorChoose
                // bgPaint is set only here and is used only for the selected circle.
                bgPaint.isAntiAlias = true

            } else {
                paint.color = textColor
                paint.textSize = textSize
            }
            val textBounds = Rect()
            // Measures only the first character of the label.
            paint.getTextBounds(indexLabels[i], 0, 1, textBounds)
            // Puts the glyph's vertical centre on the row's centre. Example: row 30, i 2, padding
            // 0, bounds top -20 and bottom 0 give 15 + 60 + 10 = 85.
            val textY = (itemHeight / 2f
                    + itemHeight * i
                    + topBottomPadding
                    - (textBounds.top + textBounds.bottom)
                    / 2f)
            if (i == selectedIndex){
                // Row centre without any glyph offset, so the circle is centred in the row.
                val circleY = (itemHeight / 2f
                        + itemHeight * i
                        + topBottomPadding)

                c.drawCircle(width / 2f, circleY , circleRadius, bgPaint)
            }
            // The label equal to this decoded key is drawn as a bitmap centred in its row. The
            // bitmap is skipped if it was not created.
            if(indexLabels[i] == StringDecoder.decode("Kg==", "9PNH67OE")){

                var pinBitmap = darkBitmap
                if (i == selectedIndex){
                    pinBitmap = whiteBitmap
                }
                if(pinBitmap != null){
                    val ySpace = (itemHeight / 2f + itemHeight * i + topBottomPadding - pinBitmap.height / 2f).toInt().toFloat()
                    val xStart =  width / 2f - pinBitmap.width / 2f

                    c.drawBitmap(pinBitmap, xStart, ySpace , paint)
                }
            }else{
                c.drawText(
                    indexLabels[i], width / 2f,
                    textY,paint
                )
            }
        }
    }

    /**
     * Always returns true, so the view keeps receiving move and up events after the press.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val y = event.y
                // The y position below the top padding is mapped across height minus both paddings.
                // Example: height 900, padding 0, 28 labels, y 450 gives index 14.
                val index = ((y - topBottomPadding) / (height - topBottomPadding * 2) * indexLabels.size).toInt()
                //边界处理
                if (index >= 0 && index < indexLabels.size) {
                    // Tips and scrolling need a listener, but the selection below still updates
                    // and redraws without one.
                    if (null != indexChangedListener) {
                        val key = indexLabels[index]

                        // Row centre, used as the tip's top margin.
                        val textY = (index
                                * itemHeight + itemHeight / 2f + topBottomPadding)

                        val sideBar = indexChangedListener as SideBarLayout
                        if(StringDecoder.decode("Kg==", "6DT0N5ai") == key){
                            sideBar.tipsImage.visibility = VISIBLE
                            sideBar.tipsText.visibility = GONE

                            // Both tip views share the one tipsLayoutParams object, so the margin
                            // is set before it is assigned.
                            val param = sideBar.tipsLayoutParams
                            param.topMargin = textY.toInt()
                            sideBar.tipsImage.layoutParams = param
                        }else{
                            sideBar.tipsImage.visibility = GONE
                            sideBar.tipsText.visibility = VISIBLE
                            sideBar.tipsText.text = key

                            val param = sideBar.tipsLayoutParams
                            param.topMargin = textY.toInt()

                            sideBar.tipsText.layoutParams = param
                        }
                        if (sideBar.sideBarListener != null) {

                            // The letter listener holds the BrandActivity, whose brands and
                            // recyclerView are read directly.
                            val topActivity = (sideBar.sideBarListener as SideBarSelectListener).activity
                            // This key scrolls the list to the top rather than searching.
                            if(key == StringDecoder.decode("Kg==", "dz2ReWV5")) {
                                topActivity.recyclerView?.scrollToPosition(0)
                            }else{
                                try {
                                    // Linear search for the first brand whose first character
                                    // matches the key, ignoring case. An empty firstText throws at
                                    // get(0), and the catch ends the search. A null firstText
                                    // gives "null" and matches no single-character key.
                                    for (i in 0 until topActivity.brands.size){
                                        val str = topActivity.brands[i].firstText
                                        val firstChar = str?.get(0)
                                        val isLetter = firstChar != null && (firstChar in 'a'..'z' || firstChar in 'A'..'Z')
                                        // For the key compared here, any brand whose first
                                        // character is not an ASCII letter matches.
                                        val isCharacter = key == StringDecoder.decode("Iw==", "xMokDrzh") && isLetter == false
                                        if (isCharacter
                                            || firstChar.toString().equals(key, ignoreCase = true)
                                        ) {
                                            // Targets i + 1, one past the brand's index in brands.
                                            // The offset of 0 puts that row at the top of the
                                            // list.
                                            topActivity.recyclerView?.scrollToPosition(i + 1)
                                            val layoutManager = topActivity.recyclerView?.layoutManager
                                            val recyclerManager = layoutManager as LinearLayoutManager
                                            recyclerManager.scrollToPositionWithOffset(i + 1, 0)
                                            break
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    selectedIndex = index
                    invalidate()
                }
            }


            // Hides both tips; the selected row stays highlighted.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                if(indexChangedListener != null){
                    val sideBar = indexChangedListener as SideBarLayout
                    sideBar.tipsText.visibility = GONE
                    sideBar.tipsImage.visibility = GONE
                }
            }
        }
        return true
    }

    /**
     * Read on the next recompute and on each touch; a change after the first draw needs
     * requestLayout to redo the row heights.
     */
    fun setTopBottomPadding(padding: Int) {
        topBottomPadding = padding
    }

    /**
     * Sets both the size in use and the full size that recomputes start from.
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        fullTextSize = textSize
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setTextSizeChoose(textSizeChoose: Float) {
        this.textSizeChoose = textSizeChoose
        fullTextSizeChoose = textSizeChoose
    }

    fun setTextColorChoose(@ColorInt textColorChoose: Int) {
        this.textColorChoose = textColorChoose
    }

    fun setBgColorChoose(@ColorInt bgColorChoose: Int) {
        this.bgColorChoose = bgColorChoose
    }

    fun setIndexChangedListener(indexChangedListener: OnIndexChangedListener?) {
        this.indexChangedListener = indexChangedListener
    }

    /**
     * Sets itemHeight to -1 so the next onDraw recomputes row height, text sizes, circle and
     * bitmaps.
     */
    override fun requestLayout() {
        super.requestLayout()
        itemHeight = -1
    }

}
