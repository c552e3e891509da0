/*
 * On each layout pass, reads the height of the window's visible display frame and stores it in the
 * activity's windowHeight, so each pass sees the height left by the previous one.
 */
package app.click

import android.graphics.Rect
import android.view.ViewTreeObserver
import remote.control.ac.air.conditioner.universal.activity.FBActivity

class FeedbackKeyboardListener(private val activity: FBActivity): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect: Rect = Rect()
        val decorView = activity.window.decorView
        // The visible frame is the part of the window that is not covered, so it shrinks when the
        // soft keyboard appears.
        decorView.getWindowVisibleDisplayFrame(rect)
        val currentHeight: Int = activity.windowHeight

        val newHeight: Int = rect.height()

        if (currentHeight > newHeight) {
            var diff: Int = rect.height()
        }

        val updatedHeight: Int = rect.height()
        activity.windowHeight = updatedHeight
    }
}
