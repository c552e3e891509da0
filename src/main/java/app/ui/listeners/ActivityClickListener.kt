/*
 * Routes a click to one of three actions chosen by type: 0 tells a FullWidthDialog's callback to
 * skip and closes it, 1 finishes a DebugActivity, and any other value treats target as a
 * TestRemoteActivity and saves its current page as a Remote. In that last case pageIndex first
 * runs over jsonPages and then continues into pageItems, so an index at or past jsonPages.size is
 * shifted down into pageItems. The save runs on TaskExecutor.executor through
 * TestRemoteSaveRunnable, after the ask panel has been hidden.
 */
package app.ui.listeners

import ads.utils.LogBridge
import android.view.View
import app.analytics.StringDecoder
import app.model.ItemContainer
import app.model.Remote
import analytics.Analytics
import kotlin.jvm.internal.Ref
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.DebugActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import app.rating.TaskExecutor
import app.click.TestRemoteSaveRunnable

class ActivityClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as FullWidthDialog).run { callback.onSkip(); dismiss() }
            1 -> (target as DebugActivity).run { finish() }
            else -> {
                val activity = target as TestRemoteActivity
                Analytics.logEvent(activity, StringDecoder.decode("", ""), activity.brand?.firstText + "_" + activity.pageName)
                // Indexes below jsonPages.size are JSON-backed pages, so the Remote gets that
                // page's JSON as a string and no items.
                if (activity.pageIndex < activity.jsonPages.size) {
                    LogBridge.logCommon(StringDecoder.decode("", ""))
                    val jsonObject = activity.jsonPages[activity.pageIndex]
                    val remote = Remote().apply {
                        parcelInfo = activity.brand
                        items = null
                        json = jsonObject.toString()
                    }
                    // The question text goes into a Ref.ObjectRef, so the runnable receives a
                    // mutable holder and not a plain String.
                    val question = Ref.ObjectRef<String>().apply {
                        element = "${activity.brand?.firstText} ${activity.getString(R.string.ac_gpt)}"
                    }
                    remote.label = StringDecoder.decode("", "")
                    remote.hint = StringDecoder.decode("", "")
                    remote.tag = ""
                    activity.findViewCached(R.id.include_ask).visibility = View.INVISIBLE
                    TaskExecutor.executor.execute(TestRemoteSaveRunnable(activity, question, remote))
                } else {
                    LogBridge.logCommon(StringDecoder.decode("", ""))
                    // Example: with 3 JSON pages and pageIndex 4, this reads pageItems[1], and the
                    // cast expects that entry to be an ItemContainer.
                    val records = (activity.pageItems[activity.pageIndex - activity.jsonPages.size] as ItemContainer).records
                    // A null records list ends the click with nothing saved and the ask panel left
                    // visible.
                    if (records != null) {
                        val remote = Remote().apply {
                            parcelInfo = activity.brand
                            items = records
                        }
                        val question = Ref.ObjectRef<String>().apply {
                            element = "${activity.brand?.firstText} ${activity.getString(R.string.ac_gpt)}"
                        }
                        remote.label = StringDecoder.decode("", "")
                        remote.hint = StringDecoder.decode("", "")
                        remote.tag = ""
                        activity.findViewCached(R.id.include_ask).visibility = View.INVISIBLE
                        TaskExecutor.executor.execute(TestRemoteSaveRunnable(activity, question, remote))
                    }
                }
            }
        }
    }
}
