/*
 * Pre-draw Runnable that reapplies the shaper's circle radius and background.
 */
package shape

import android.view.View

class ViewShapeTask(val view: View, val shape: BackgroundShaper) :
    Runnable {
    override fun run() {
        shape.updateCircleRadius()
    }
}
