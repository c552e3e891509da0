/*
 * Checks how LogManager.LogFiles numbers and prunes files in a temporary directory. Each created
 * file becomes the config's current file, and deleteOldLogs keeps only the newest.
 */
package app.log

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogFilesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun newFileTakesNextIndexAndOldestGoPastKeptCount() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000)
        val dir = folder.newFolder("log")
        // Letting the queued start-up work finish first keeps it from overwriting the config
        // assigned on the next line.
        LogManager.writeExecutor.submit {}.get() // the application's own LogInitTask has run
        LogManager.config = LogConfig().apply { logDir = dir.path + "/" }

        val created = (0 until 6).map { LogManager.LogFiles.createLogFile(it)!! }
        // Argument 2 gives a name that parses back as 3, so the six calls produce indexes 1 to 6.
        assertEquals(3, LogManager.LogFiles.parseIndex(created[2].name))
        assertEquals(created[5], LogManager.config!!.currentFile)

        // Keeping 4 of the indexes 1 to 6 removes 1 and 2, the lowest.
        LogManager.LogFiles.deleteOldLogs(4)
        val left = dir.listFiles()!!.map { LogManager.LogFiles.parseIndex(it.name) }.sorted()
        assertEquals(listOf(3, 4, 5, 6), left)
    }
}
