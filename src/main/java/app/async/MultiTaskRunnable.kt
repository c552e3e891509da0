package app.async

import android.hardware.ConsumerIrManager
import android.os.Vibrator
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import app.ads.AdsHelper
import app.analytics.AnalyticsHelper
import app.prefs.CacheStore
import ads.utils.LogBridge
import app.remote.RemoteHolder
import app.click.TestRemoteClickListener as TipsOkListener
import analytics.Analytics
import listeners.ViewClickListener
import app.model.JsonBundle
import kotlin.jvm.internal.Ref
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import app.analytics.StringDecoder
import app.analytics.StringDecoder as StringBuilderUtil

class MultiTaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                ArrayList<Any>(0)
                throw NullPointerException()
            }

            1 -> (first as Consumer<WindowLayoutInfo>).accept(second as WindowLayoutInfo)

            2 -> {
                val activity = first as AcRemoteActivity
                val keyRef = second as Ref.ObjectRef<String>
                if (activity.vibrator == null) {
                    activity.vibrator =
                        activity.getSystemService(StringDecoder.decode("", "")) as Vibrator
                }
                RemoteHolder.configure(activity, activity.vibrator)

                if (!RemoteHolder.isReady(activity)) {
                    LogBridge.error(StringDecoder.decode("", ""))
                    return
                }

                // Only the first matching code is transmitted.
                for (item in activity.items) {
                    if (item.firstText != keyRef.element) continue

                    val irManager =
                        activity.getSystemService(StringDecoder.decode("", "")) as ConsumerIrManager
                    val pattern = item.secondText!!.split(StringDecoder.decode("", ""))

                    val message =
                        StringBuilderUtil.builder("OFlQ", "891o5eZZ")
                            .append(StringDecoder.decode("", ""))
                            .append(item.firstText).toString()
                    StringDecoder.decode("", "")

                    try {
                        val irPattern = IntArray(pattern.size) { index ->
                            pattern[index].trim().toInt()
                        }
                        irManager.transmit(item.thirdText!!.toInt(), irPattern)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogBridge.error(StringDecoder.decode("", "") + e)
                        StringDecoder.decode("", "")
                        val errorMessage = StringDecoder.decode("", "") + e
                        StringDecoder.decode("", "")
                    }
                    return
                }
            }

            else -> {
                val json = first as JsonBundle?
                val activity = second as TestRemoteActivity

                if (json != null) {
                    val listA = json.jsonItems
                    val list1 = activity.jsonPages
                    if (listA != null && listA.isNotEmpty()) {
                        list1.addAll(listA)
                    }

                    val listB = json.entries
                    val list2 = activity.pageItems
                    if (listB != null && listB.isNotEmpty()) {
                        list2.addAll(listB)
                    }

                    if (list1.isEmpty() && list2.isEmpty()) {
                        TestRemoteActivity.showLoadFailed(activity)
                        return
                    }

                    activity.findViewById<ConstraintLayout>(R.id.cl_loading).visibility = View.GONE
                    AnalyticsHelper.track(activity)

                    AdsHelper.refresh(activity)

                    if (activity.restored && activity.savedState) {
                        activity.findViewById<View>(R.id.included_tips).visibility = View.INVISIBLE
                        activity.setupPager()
                    } else if (CacheStore.getBoolean(activity, StringDecoder.decode("", ""), false)) {
                        activity.findViewById<View>(R.id.included_tips).visibility = View.INVISIBLE
                        activity.setupPager()
                    } else {
                        activity.findViewById<View>(R.id.included_tips).visibility = View.VISIBLE
                        Analytics.logEvent(activity, StringDecoder.decode("", ""), activity.brand?.firstText)
                        activity.findViewById<LinearLayout>(R.id.ll_hint)
                            .setOnClickListener(ViewClickListener(activity, 5))
                        activity.findViewById<AppCompatTextView>(R.id.tv_ok)
                            .setOnClickListener(TipsOkListener(activity))
                    }

                    Analytics.logEvent(activity, StringDecoder.decode("", ""), activity.brand?.firstText)
                } else {
                    TestRemoteActivity.showLoadFailed(activity)
                }
            }
        }
    }
}
