package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /** The image [resId] scaled to a square of [size] pixels; null when the size is under a pixel. */
    @JvmStatic
    fun createScaledBitmap(resId: Int, size: Float, context: Context): Bitmap? {
        val side = size.toInt()
        // Truncates toward zero: 0.9 gives 0 and null, 48.7 gives 48.
        if (side <= 0) return null
        // An undecodable resource also yields null.
        val source = BitmapFactory.decodeResource(context.resources, resId) ?: return null
        return Bitmap.createScaledBitmap(source, side, side, true)
    }
}
