/*
 * Opens the brand test screen with a code file served from a temporary bucket folder and follows
 * its states. A loading view goes away once the file loads. A tips panel's OK shows the pager, and
 * a load-failed panel's try button starts loading again. The pager shows its position over the
 * total page count, and each arrow's drawable shows whether the pager can still move that way.
 */
package remote.control.ac.air.conditioner.universal.activity

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.ParcelInfo
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.control.ac.air.conditioner.universal.R
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The brand's test screen: its code file comes from Firebase Storage's replacement, a bucket folder. */
@RunWith(RobolectricTestRunner::class)
class TestRemoteActivityTest {
    /**
     * The property is set while the test object is built, before any screen opens, so the storage
     * replacement reads from this folder.
     */
    private val bucket = Files.createTempDirectory("bucket").toFile().also {
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, it.path)
    }

    // The first page's name key is a hidden string, "" here.
    private fun writeCodeFile(brand: String) = File(bucket, brand).writeText(
        """{"jsonItems":[{"":"p1"}],"entries":[{"name":"p2","records":[]},{"name":"p3","records":[]}]}"""
    )

    // The intent that TestRemoteActivity.start builds.
    private fun open(brand: String) = Robolectric.buildActivity(
        TestRemoteActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TestRemoteActivity::class.java)
            .putExtra(TestRemoteActivity.BRAND_EXTRA, ParcelInfo().apply { firstText = brand } as Parcelable)
    ).setup().get()

    /**
     * Results come back through the main looper, so this idles and sleeps in turns for up to 10 s;
     * the final assert makes a timeout fail with the visibility actually found.
     */
    private fun waitFor(screen: TestRemoteActivity, id: Int, visibility: Int) {
        val end = System.currentTimeMillis() + 10000
        while (screen.findViewById<View>(id).visibility != visibility && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(visibility, screen.findViewById<View>(id).visibility)
    }

    /**
     * Reads which drawable resource each arrow was set from; the _no variant marks a direction
     * with no page left.
     */
    private fun arrows(screen: TestRemoteActivity) = listOf(R.id.iv_left, R.id.iv_right)
        .map { shadowOf(screen.findViewById<ImageView>(it).drawable).createdFromResId }

    @Test
    fun codeFileLoadsAndNextMovesThroughItsPages() {
        writeCodeFile("Gree")
        val screen = open("Gree")
        assertEquals("Gree", screen.findViewById<TextView>(R.id.tv_brand).text.toString())
        waitFor(screen, R.id.cl_loading, View.GONE)
        // On a first visit the tips show; their OK shows the pager.
        screen.findViewById<View>(R.id.tv_ok).performClick()
        val num = screen.findViewById<TextView>(R.id.tv_num)
        // Three pages: one from jsonItems plus the two entries, and the first page is numbered 1.
        assertEquals("1/3", num.text.toString())
        assertEquals("p1", screen.pageName)
        // On page 1 the left arrow shows its _no drawable and the right arrow its normal one.
        assertEquals(listOf(R.drawable.ic_test_left_no, R.drawable.ic_test_right), arrows(screen))

        screen.findViewById<View>(R.id.iv_right).performClick()
        // Right moves to page 2, named p2 after the first entry, and both arrows now show their
        // normal drawables.
        assertEquals("2/3", num.text.toString())
        assertEquals("p2", screen.pageName)
        assertEquals(listOf(R.drawable.ic_test_left, R.drawable.ic_test_right), arrows(screen))
    }

    @Test
    fun missingCodeFileShowsLoadFailedAndTryLoadsAgain() {
        // No file named Haier is in the bucket yet, so the load fails.
        val screen = open("Haier")
        waitFor(screen, R.id.ll_load_failed, View.VISIBLE)

        writeCodeFile("Haier")
        screen.findViewById<View>(R.id.tv_try).performClick()
        // The tap hides the failure panel as INVISIBLE, not GONE, and shows the loading view
        // again.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ll_load_failed).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_loading).visibility)
        // Advancing the looper clock by 500 ms runs any work the retry scheduled within that time
        // before polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor(screen, R.id.cl_loading, View.GONE)
        // Once the retry succeeds, the tips panel shows, as it does on a first visit.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.included_tips).visibility)
    }
}
