/*
 * Shows the rating dialog in a FragmentActivity and checks that all five star views exist. Tapping
 * a star and then the rate button must record that star's number. A second test checks
 * title-casing of blank text.
 */
package app.rating

import androidx.fragment.app.FragmentActivity
import app.prefs.CacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.rate.StarCheckView1

@RunWith(RobolectricTestRunner::class)
class RatePromptTest {
    @Before
    fun freshPrefs() {
        // Dropping the cached CacheStore instance makes each test read preferences afresh instead
        // of reusing a copy from an earlier test.
        CacheStore.instanceRef = null
    }

    @Test
    fun fiveStarsAreShownAndARatingIsRecorded() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so that the dialog's AppCompat views can inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()

        RatePrompt.showRateDialog(activity, 5)

        val dialog = ShadowDialog.getLatestDialog()
        val stars = listOf(R.id.rate_star_1, R.id.rate_star_2, R.id.rate_star_3, R.id.rate_star_4, R.id.rate_star_5)
            .map { dialog.findViewById<StarCheckView1>(it) }
        assertEquals(5, stars.count { it != null })
        // Index 3 is the fourth star, so the count read back below is 4.
        stars[3].performClick()
        dialog.findViewById<android.view.View>(R.id.lib_rate_button).performClick()
        assertEquals(4, RatePrompt.loadEventCount(activity))
    }

    @Test
    fun blankTextTitleCasesToBlank() {
        assertTrue(TextFormatter.toTitleCase("  ").isBlank())
    }
}
