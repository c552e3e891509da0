/*
 * Start and stop hooks, plus a lazy ClientImpl and a nullable, settable shared instance.
 */
package app.sync

import jd.ClientImpl

interface LifecycleListener {

    fun onStart()
    fun onStop()

    companion object {
        val instanceLazy = lazy { ClientImpl() }
        var instance: LifecycleListener? = null
    }
}
