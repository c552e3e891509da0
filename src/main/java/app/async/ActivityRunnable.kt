package app.async

import android.app.Activity
import android.widget.EditText
import app.ads.AdController
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.home.HomeFragment
import ads.utils.LogBridge
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.EditRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import remote.control.ac.air.conditioner.universal.database.AppACDatabase
import app.analytics.StringDecoder

class ActivityRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                emptyList<Any>()
                throw NullPointerException()
            }

            1 -> {
                val activity = target as Activity
                if (!activity.isDestroyed) {
                    AdController.instance().show(activity)
                }
            }

            2 -> {
                val activity = target as AcRemoteActivity
                try {
                    val bannerHeight = activity.bannerAd.height
                    val contentHeight = activity.contentHeight
                    val ratio = (contentHeight - bannerHeight) / 686f
                    activity.scale = ratio
                    if (ratio > activity.screenScale) {
                        activity.scale = activity.screenScale
                    }
                    activity.updateLayoutWidths()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                val activity = target as EditRemoteActivity
                activity.findViewById<EditText>(R.id.input_device_name).setSelection(
                    activity.findViewById<EditText>(R.id.input_device_name).text.length
                )
            }

            4 -> {
                val activity = target as TestRemoteActivity
                LogBridge.debug(StringDecoder.decode("", ""))
                activity.loadBrand(false)
            }

            else -> {
                val fragment = target as HomeFragment

                val host = fragment.activity
                val list = if (host != null) {
                    try {
                        AppACDatabase.getInstance(host)?.openHelper?.writableDatabase?.setMaximumSize(4194304L)
                        val db = AppACDatabase.getInstance(host)
                        db?.channelDao()?.getAll()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReporter.getInstance().recordException(e)
                        null
                    }
                } else {
                    null
                }

                if (list != null) {
                    fragment.remotes.clear()
                    fragment.remotes.addAll(list)
                }
                fragment.activity?.runOnUiThread(UiRunnable(fragment, 7))
            }
        }
    }
}
