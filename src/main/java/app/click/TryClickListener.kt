/*
 * Restarts the download on the test-remote screen. A click shows the loading layout, hides the
 * failure row without collapsing it and resets the progress bar to 0. It also sets the download
 * label, then posts an ActivityRunnable with code 4 on the given handler.
 */
package app.click

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.StringDecoder
import app.async.ActivityRunnable
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

/**
 * Retries loading in [TestRemoteActivity]: shows the loading view again and schedules the download.
 */
class TryClickListener(
    val activity: TestRemoteActivity,
    val handler: Handler
) : View.OnClickListener {

    override fun onClick(view: View?) {
        (activity.findViewCached(R.id.cl_loading) as ConstraintLayout).setVisibility(View.VISIBLE)
        (activity.findViewCached(R.id.ll_load_failed) as LinearLayout).setVisibility(View.INVISIBLE)
        (activity.findViewCached(R.id.progress_bar) as ProgressBar).setProgress(0)
        (activity.findViewCached(R.id.tv_download) as TextView).setText(StringDecoder.decode("", ""))
        // Posting with a 500 ms delay runs the runnable later on the handler's thread, after the
        // view changes above have been applied.
        handler.postDelayed(ActivityRunnable(activity, 4), 500L)
    }
}
