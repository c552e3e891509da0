/*
 * Records uncaught exceptions. It builds one text line from the thread and its stack trace and
 * passes it to LogBridge.writeLog under category "activity". It then hands the exception to the
 * handler given at construction, if there is one.
 */
package app.log

import ads.utils.LogBridge
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 异常捕获，记录APP CRASH
 */
class CrashHandler(exceptionHandler: Thread.UncaughtExceptionHandler?) :
    CrashHandlerBase() {

    val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        this.defaultHandler = exceptionHandler
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val config = LogManager.config
        val threadName = t.name
        val threadId = t.id
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        val stackTrace = sw.toString()
        val append = StringBuilder()
        // Example: a thread named main with id 1 gives "Thread:main_1==>" followed by the full
        // printed stack trace.
        append.append("Thread:").append(threadName).append("_").append(threadId)
            .append("==>")
            .append(stackTrace)

        LogBridge.writeLog(append.toString(), LogBridge.formatTimestamp(), "activity")

        // 如果系统提供了默认的异常处理器，则交给系统去处理
        defaultHandler?.uncaughtException(t, e)
    }
}
