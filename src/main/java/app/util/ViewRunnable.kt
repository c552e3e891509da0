package app.util

import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import ads.utils.LogBridge
import app.text.AutoSizeHolder
import app.gdpr.GdprListener
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.EditRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import remote.control.ac.air.conditioner.universal.database.AppACDatabase
import app.analytics.StringDecoder

class ViewRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val listener = target as GdprListener
                listener.showLoading()
            }

            1 -> {
                val activity = target as EditRemoteActivity
                activity.refreshViews()
            }

            2 -> {
                val activity = target as TestRemoteActivity
                val db = AppACDatabase.getInstance(activity)
                activity.channels = db?.channelDao()?.getAll()
            }

            else -> {
                val textView = (target as AutoSizeHolder).textView
                var dimension = textView.textSize
                val minSize = textView.resources.getDimension(R.dimen.sp_10)
                val width = textView.maxWidth
                StringDecoder.decode("", "")
                val paint = textView.paint
                val fullText = textView.text.toString()
                val maxLines = textView.maxLines
                StringDecoder.decode("", "")

                paint.isAntiAlias = true
                paint.textSize = dimension

                var layout = StaticLayout(
                    fullText, paint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
                )

                while (layout.lineCount > maxLines && dimension > minSize) {
                    dimension -= LogBridge.step(1)
                    paint.textSize = dimension
                    layout = StaticLayout(
                        fullText, paint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
                    )
                }

                if (fullText.contains(" ")) {
                    var maxWord = ""
                    for (word in fullText.split(" ")) {
                        if (word.length > maxWord.length) {
                            maxWord = word
                        }
                    }
                    while (paint.measureText(maxWord) > width && dimension > minSize) {
                        dimension -= LogBridge.step(1)
                        paint.textSize = dimension
                    }
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
            }
        }
    }
}
