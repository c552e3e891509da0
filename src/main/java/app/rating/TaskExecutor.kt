package app.rating

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's background worker: the tasks handed to it run one after another off the main thread. */
class TaskExecutor private constructor() : Executor {
    private val worker = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) = worker.execute(command)

    companion object {
        @JvmField
        val instance = TaskExecutor()
    }
}
