/*
 * Exercises the remote control screen and the remote editor, each opened through the app's own
 * start helper. The remote's state string holds the temperature in its first comma-separated
 * field. The control screen shows that value, changes it on taps and writes it back to the same
 * Remote on leaving. The editor mirrors the typed name, appends the chosen location, changes icon
 * and colour from its lists, and saves to the Remote on tap.
 */
package remote.control.ac.air.conditioner.universal.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Remote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.control.ac.air.conditioner.universal.R

@RunWith(RobolectricTestRunner::class)
class AcRemoteActivityTest {
    /**
     * Calls the start helper on a throwaway host activity, then builds the screen from the intent
     * the host recorded, so the test uses the exact intent that start creates.
     */
    private fun <T : Activity> open(type: Class<T>, start: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    // Leaving a screen asks for the next interstitial; its "no fill" answer is posted: let it arrive.
    @After
    fun deliverPostedAdAnswers() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * State 17,,, puts 17 in the first field and leaves the other three empty; 17 is one step
     * above the lowest temperature, as the disabled down button shows below.
     */
    private fun remote() = Remote().apply { name = "Gree AC"; state = "17,,," }

    @Test
    fun remoteShowsStateLowersTemperatureAndSavesOnLeaving() {
        val remote = remote()
        val screen = open(AcRemoteActivity::class.java) { AcRemoteActivity.start(it, false, remote) }
        val temp = screen.findViewById<TextView>(R.id.tv_temp)
        assertEquals("Gree AC", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("17℃", temp.text.toString())

        screen.findViewById<TextView>(R.id.temp_down).performClick()
        assertEquals("16℃", temp.text.toString())
        // At 16 the down button disables itself, so 16 is the lowest temperature.
        assertFalse(screen.findViewById<TextView>(R.id.temp_down).isEnabled)

        screen.findViewById<ImageView>(R.id.iv_back).performClick()
        // Leaving writes the new temperature into the first field and keeps the other fields
        // empty.
        assertEquals("16,,,", remote.state)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editorMirrorsNameAndPicksLocationIconAndColour() {
        val remote = remote()
        val editor = open(EditRemoteActivity::class.java) { EditRemoteActivity.start(it, remote, true) }
        val name = editor.findViewById<TextView>(R.id.tv_name)
        editor.findViewById<EditText>(R.id.input_device_name).setText("Living AC")
        assertEquals("Living AC", name.text.toString())

        // Idles first so the RecyclerView has laid out its rows before a holder is looked up at
        // that position.
        fun pick(list: Int, position: Int) {
            shadowOf(Looper.getMainLooper()).idle()
            editor.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        pick(R.id.rv_location, 0)
        pick(R.id.rv_location, 1)
        // Only the last location picked, position 1, appears after the typed name, separated by a
        // space.
        assertEquals("Living AC Living room", name.text.toString())
        pick(R.id.rv_icon, 2)
        // createdFromResId tells which drawable resource the image was set from.
        assertEquals(R.drawable.icon_bread, shadowOf(editor.findViewById<ImageView>(R.id.ic_image).drawable).createdFromResId)
        pick(R.id.rv_color, 2)
        assertEquals(R.drawable.shape_bg_remote_green, shadowOf(editor.findViewById<View>(R.id.cl_image).background).createdFromResId)

        editor.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals("Living AC Living room", remote.name)
        // The chosen icon's name is stored in style.firstText; position 2 is bread.
        assertEquals("bread", remote.style.firstText)
        assertTrue(editor.isFinishing)
    }
}
