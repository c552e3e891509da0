package app.rating

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** The app's background pool, with a post to the main thread. */
class TaskExecutor private constructor() {
    /**
     * Cached pool: idle threads are reused, and a new thread starts whenever all are busy, with no
     * upper bound.
     */
    private val pool = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(task: Runnable) = pool.execute(task)

    /**
     * The task runs after the main thread's current message, even when called from the main
     * thread.
     */
    fun runOnMain(task: Runnable) {
        mainHandler.post(task)
    }

    companion object {
        @JvmStatic
        val instance = TaskExecutor()

        @JvmStatic
        val executor get() = instance
    }
}
