/*
 * Robolectric tests of brand-row binding and CenterTextView drawing. The first binds rows of a
 * BrandAdapter that has one header view. It checks that the letter label is visible only where a
 * name's first letter differs from the row above. The second lays out a CenterTextView with a 10
 * by 10 left icon and checks that drawing leaves the icon at its own size.
 */
package adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.model.ParcelInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.view.CenterTextView

@RunWith(RobolectricTestRunner::class)
class BrandAdapterTest {
    @Test
    fun boundRowShowsTheLetterWhereTheFirstLetterChanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = BrandAdapter()
        // The header takes adapter position 0, so the three brands bind at positions 1 to 3.
        adapter.addHeaderView(View(activity))
        adapter.setList(listOf("AUX", "Blue Star", "Bosch").map { name -> ParcelInfo().apply { firstText = name } })

        fun letter(position: Int): String {
            // A fresh holder per position, so no row keeps a label visibility set by an earlier
            // bind.
            val holder = adapter.createViewHolder(FrameLayout(activity), 0)
            adapter.bindViewHolder(holder, position)
            val view = holder.getView<TextView>(R.id.letter)
            return if (view.visibility == View.VISIBLE) view.text.toString() else ""
        }
        // AUX starts A and Blue Star starts B, so both show a label; Bosch repeats B, so its label
        // is hidden and reads as empty.
        assertEquals(listOf("A", "B", ""), listOf(letter(1), letter(2), letter(3)))
    }

    @Test
    fun centerTextViewDrawsItsSideIconAtItsOwnSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val icon = ShapeDrawable().apply { intrinsicWidth = 10; intrinsicHeight = 10 }
        val view = CenterTextView(activity, null)
        view.text = "No brand"
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        view.layout(0, 0, 400, 48)
        view.draw(Canvas(Bitmap.createBitmap(400, 48, Bitmap.Config.ARGB_8888)))
        // Bounds of 0,0 to 10,10 mean the icon kept its intrinsic size inside the 400 by 48 view.
        assertEquals(Rect(0, 0, 10, 10), icon.bounds)
    }
}
