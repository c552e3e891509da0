/*
 * Robolectric tests of FeedbackActivity, started with a page-config adapter class and a list of
 * unselected reasons. The first checks that the screen stays open, shows one row per reason and
 * marks a tapped reason selected. It also checks that the submit button appears only once text is
 * typed. The second passes a picked-photo result straight to onActivityResult. It then waits for
 * the submit button, the stored uri and the photo list to update.
 */
package androidx.appcompat.widget.alpha.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import feedback.FeedbackPageConfigAdapter
import feedback.ReasonType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import remote.control.ac.air.conditioner.universal.R

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private fun open(vararg reasons: String): FeedbackActivity {
        // The activity reads the adapter class and the reason list from these extras; each reason
        // starts unselected.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("adapter", FeedbackPageConfigAdapter::class.java)
            .putExtra("reasonList", ArrayList(reasons.map { ReasonType(it, false) }))
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageStaysListsReasonsAndEnablesSubmit() {
        val activity = open("Too slow", "Crashes")
        assertFalse(activity.isFinishing)

        val reasons = activity.findViewById<RecyclerView>(R.id.rv_reason)
        // setup() has laid the list out, so two reasons give two row children.
        assertEquals(2, reasons.childCount)
        val first = reasons.getChildAt(0)
        assertEquals("Too slow", first.findViewById<TextView>(R.id.unselect_tv).text.toString())
        first.performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.select_tv).visibility)

        // A selected reason alone leaves submit hidden; the typed text is what shows it in this
        // test.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bt_ok).visibility)
        activity.findViewById<EditText>(R.id.input_reason).setText("It stops")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bt_ok).visibility)
    }

    @Test
    fun anAttachedPhotoShowsAndEnablesSubmit() {
        val activity = open("Too slow")
        // A small file in the cache directory gives a file uri to return as the picked photo.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { writeBytes(ByteArray(16)) }
        // the gallery's answer to the add-photo request (1002)
        FeedbackActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, 1002, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val ok = activity.findViewById<View>(R.id.bt_ok)
        // The photo result is applied later, so this polls up to 50 times, 20 ms apart, idling the
        // main looper each time until submit shows.
        for (i in 0 until 50) { if (ok.visibility == View.VISIBLE) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(View.VISIBLE, ok.visibility)
        assertEquals(1, activity.photoUris.size)
        // The photo list shows one more child than there are photo uris.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.photo_recyclerview).childCount)
    }
}
