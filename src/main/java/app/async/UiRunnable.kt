package app.async

import app.home.HomeFragment

/**
 * Kind 7: on the UI thread, the Home list shows the remotes that the worker read.
 */
class UiRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Runs on the UI thread, where the adapter may change; kind is not checked.
     */
    override fun run() {
        val fragment = target as HomeFragment
        fragment.adapter.setList(fragment.remotes)
    }
}
