/*
 * Runs the brand download chain by hand: DownloadTask fetches the code file named after the brand,
 * with a LoadTask passed in as its follow-up step. The chain parses the file into a JsonBundle,
 * keeps it in the loader's dataCache and saves the version under the brand name. Results come
 * through the loader's callback via the main looper, which load pumps until a result or a failure
 * appears. A third test checks that FinishTask leaves the loader's downloader out of
 * Downloader.activeTasks.
 */
package app.storage.download

import android.os.Looper
import app.model.JsonBundle
import app.model.ParcelInfo
import app.download.Downloader
import app.prefs.CacheStore
import app.rating.FileDirs
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.FinishTask
import java.io.File
import java.nio.file.Files

/** The code file's download (its URL fails, so Firebase Storage's bucket folder serves it), parse and cache. */
@RunWith(RobolectricTestRunner::class)
class LoadBrandTest {
    @Before
    fun freshPrefs() {
        CacheStore.instanceRef = null
    }

    private val context = RuntimeEnvironment.getApplication()
    private val bucket = Files.createTempDirectory("bucket").toFile()
    private val brand = ParcelInfo().apply { firstText = "Gree" }
    private var loaded: JsonBundle? = null
    private var failed = false
    /**
     * Every progress value reported, in order; on success the last one must be 100.
     */
    private val percents = ArrayList<Int>()

    private fun load(): RemoteLoader {
        // Set just before the loader is made, so the storage replacement reads this test's bucket
        // folder.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, bucket.path)
        val loader = RemoteLoader()
        loader.callback = object : RemoteLoader.LoadCallback {
            override fun onProgress(percentage: Int) { percents.add(percentage) }
            override fun onLoaded(json: JsonBundle?) { loaded = json }
            override fun onFailed() { failed = true }
        }
        val file = File(FileDirs.getCacheDirPath(context), "Gree")
        // The version 7 is what the chain saves under the brand name on success; file is the cache
        // location for the download.
        DownloadTask(context, "Gree", loader, file, "Gree", LoadTask(context, "Gree", 7, loader, file, brand)).run()
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 s: idling the main looper delivers posted callbacks, and the sleep
        // gives background work time to run.
        while (loaded == null && !failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return loader
    }

    /**
     * Counts java.util.Timer threads by class name, since that thread type is not public.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.count { it.javaClass.name == "java.util.TimerThread" }

    @Test
    fun codeFileOfThreePagesLoadsIntoTheCacheWithItsVersion() {
        File(bucket, "Gree").writeText(
            """{"jsonItems":[{"name":"p1"},{"name":"p2"},{"name":"p3"}],
               "entries":[{"name":"r","records":[{"firstText":"k","secondText":"38000","thirdText":"9000,4500"}]}]}"""
        )
        // Taken before the load, so that only timers started by the load are counted.
        val timers = timerThreads()
        val loader = load()
        assertEquals(3, loaded!!.jsonItems!!.size)
        assertEquals("38000", loaded!!.entries!![0].records!![0].secondText)
        assertEquals(100, percents.last())
        assertTrue(loader.dataCache["Gree"] === loaded)
        // The version passed to LoadTask is readable from CacheStore under the brand name.
        assertEquals(7, CacheStore.getInt(context, "Gree"))
        // The download's 15 s timeout timer ends with the download.
        val end = System.currentTimeMillis() + 2000
        // Waits up to 2 s, because the timer thread may end a little after the callback has fired.
        while (timerThreads() > timers && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(timers, timerThreads())
    }

    @Test
    fun missingCodeFileFails() {
        // No file was written to the bucket, so the download fails and onFailed fires without a
        // JsonBundle.
        val loader = load()
        assertTrue(failed)
        assertNull(loaded)
        assertFalse(loader.dataCache.containsKey("Gree"))
    }

    @Test
    fun aDownloadThatFailsAfterTheScreenClosedLeavesNoActiveTask() {
        // No callback is set, as happens once the screen has closed, so the failure has nowhere to
        // be reported.
        val loader = RemoteLoader()
        val file = File(FileDirs.getCacheDirPath(context), "Gree")
        DownloadTask(context, "Gree", loader, file, "Gree", LoadTask(context, "Gree", 7, loader, file, brand)).run()
        // FinishTask runs right after the download starts and before any result; idling the looper
        // then delivers any posted work.
        FinishTask(loader, brand, context, 0).run()
        shadowOf(Looper.getMainLooper()).idle()
        // The loader's downloader must no longer be registered as active.
        assertFalse(Downloader.activeTasks.containsKey(loader.mDownloader))
    }
}
