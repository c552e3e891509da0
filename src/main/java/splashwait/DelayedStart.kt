package splashwait

import splash.SplashCallbacks

/**
 * Posted by the splash when no consent task is waiting: kind 1 ends the splash's wait.
 */
class DelayedStart(private val splash: SplashCallbacks, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 1 does nothing.
        when (kind) {
            1 -> splash.onSplashTimeout()
        }
    }
}
