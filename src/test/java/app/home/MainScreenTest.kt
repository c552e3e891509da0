package app.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import adapter.RemoteAdapter
import app.model.ParcelInfo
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
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    // Changing tabs asks for an interstitial; its "no fill" answer is posted: let it arrive.
    @After
    fun deliverPostedAdAnswers() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun opensOnHomeAndTheSettingsTabShowsItsEntries() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 0 is home, where the add button shows; the settings tab is index 1 and hides it.
        assertEquals(0, activity.currentTabIndex)
        assertTrue(activity.findViewById<View>(R.id.add).isShown)

        activity.findViewById<View>(R.id.tab_setting).performClick()
        assertEquals(1, activity.currentTabIndex)
        assertFalse(activity.findViewById<View>(R.id.add).isShown)
        // All four settings entries must be visible on the settings tab.
        for (id in intArrayOf(R.id.share_layout, R.id.feedback_layout, R.id.privacy, R.id.language_layout)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
    }

    @Test
    fun addStartsBrandActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.add).performClick()
        assertEquals(BrandActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // The app's database name is a hidden string, so the storage gives back nothing: each resume's load
    // replaces whatever the list held by that.
    @Test
    fun homeListShowsWhatTheStorageGivesBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get().supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        // One row is seeded first, so an empty list afterwards shows that the resume's load
        // replaced it.
        home.adapter.setList(listOf(Remote().apply { parcelInfo = ParcelInfo() }))
        // Pausing and resuming triggers the reload.
        controller.pause().resume()
        // The load finishes on another thread: poll up to 200 times, 10 ms apart (about 2 s),
        // idling the looper each time.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (home.adapter.itemCount == 0) break
            Thread.sleep(10)
        }
        assertEquals(0, home.adapter.itemCount)
    }

    // A remote saved with fewer than four state fields (the hidden separator is "" here, so "7" splits into
    // three) shows no mode icon.
    @Test
    fun homeRowWithoutASavedModeShowsNoModeIcon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = RemoteAdapter()
        // A single field "7" is too few state fields for a mode.
        adapter.setList(listOf(Remote().apply { parcelInfo = ParcelInfo(); state = "7" }))
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.getView<View>(R.id.iv_ac).visibility)
    }
}
