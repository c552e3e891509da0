/*
 * Drives CrashHandler once against a log file in a temporary folder. The crash must be written
 * between the start and end markers before the same throwable reaches the handler that follows.
 */
package app.log

import android.os.Environment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun crashIsWrittenToTheLogFileThenHandedOn() {
        // Gives the data directory non-zero StatFs figures, so disk-space queries on it have
        // values to read.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000)
        LogManager.writeExecutor.submit {}.get() // the application's own LogInitTask has run
        // The config and both buffers are reset before the file is made, because createLogFile and
        // the handler share this LogManager state.
        LogManager.config = LogConfig().apply { logDir = folder.newFolder("mainP").path + "/" }
        LogManager.cursorBuffer = null
        LogManager.spareBuffer = null
        val file = LogManager.LogFiles.createLogFile(0)!!
        var handedOn: Throwable? = null
        val error = IllegalStateException("boom")

        // The lambda stands in the place of the previously installed handler; capturing e lets the
        // test prove that the same throwable is passed on.
        CrashHandler { _, e -> handedOn = e }.uncaughtException(Thread.currentThread(), error)

        val text = file.readText()
        val thread = Thread.currentThread()
        assertTrue(text, text.contains("<S activity>:"))
        // The thread line joins the thread's name and id with an underscore, then ==> and the
        // exception's toString.
        assertTrue(text, text.contains("Thread:" + thread.name + "_" + thread.id + "==>java.lang.IllegalStateException: boom"))
        assertTrue(text, text.contains("<E>\n"))
        assertSame(error, handedOn)
    }
}
