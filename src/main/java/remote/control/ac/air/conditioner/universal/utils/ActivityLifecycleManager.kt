/*
 * Tracks which activity is on top and, once the app leaves the foreground, records whether that
 * activity was an ad screen. Activity callbacks keep a weak reference to the latest started or
 * resumed activity and a count of started activities. The check runs on ON_STOP from the observed
 * lifecycle and also when the last activity stops with the screen on. The stopHandled flag stops
 * the second path from repeating a check already made, until an activity starts again.
 */
package remote.control.ac.air.conditioner.universal.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.activity.TTBaseActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import java.lang.ref.WeakReference

object ActivityLifecycleManager : LifecycleEventObserver, Application.ActivityLifecycleCallbacks{
    /**
     * Started minus stopped activities; zero or less means no activity is visible.
     */
    private var startedActivityCount = 0

    /**
     * Holds the result of the last check; starting an activity does not clear it.
     */
    var isAdActivityShowing = false

    /**
     * Set by each check and cleared by every activity start, so the stop-count path checks at most
     * once per trip to the background.
     */
    private var stopHandled = false

    /**
     * Weak, so a stopped activity is not kept alive here; get() may return null, which fails every
     * test and gives false.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set


    /**
     * Runs the check on every ON_STOP, whether or not stopHandled is set.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            updateAdActivityState()
        }
    }

    // Records whether the app went to the background while an ad activity was on top
    private fun updateAdActivityState() {
        stopHandled = true
        val currentActivity = currentActivity?.get()
        isAdActivityShowing = currentActivity is AdActivity
                || currentActivity is TTBaseActivity
                || isTtActivity(currentActivity)
                || currentActivity is AudienceNetworkActivity
    }

    /**
     * Matches on the simple class name: "TTXActivity" gives true, while "MainActivity" or a null
     * activity gives false.
     */
    private fun isTtActivity(activity: Activity?): Boolean {
        val name = activity?.javaClass?.simpleName ?: return false
        return name.startsWith("TT") && name.endsWith("Activity")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
        startedActivityCount++
        stopHandled = false
    }

    /**
     * Refreshes the reference, so an already started activity that comes back to the front becomes
     * the current one.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Example: with two started activities the first stop leaves 1 and skips the check; the
        // second leaves 0 and checks.
        startedActivityCount--
        if (startedActivityCount <= 0 && stopHandled.not()) {
            // A null service or a screen that is off skips the check.
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager?.isInteractive == true) {
                updateAdActivityState()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
