package app.async

import android.util.Log
import app.home.SettingFragment
import remote.control.ac.air.conditioner.universal.R

/**
 * Kind 4: posted on the Settings page's root once it is set up. The first commit does not show what it
 * did there; this one only reports the laid-out page.
 */
class ViewActionRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Logs null when cl_parent is not found; the page itself is not changed.
     */
    override fun run() {
        val fragment = target as SettingFragment
        Log.i("SettingFragment", "laid out: " + fragment.findViewCached(R.id.cl_parent)?.height)
    }
}
