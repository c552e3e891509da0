/*
 * Checks GdprHelper.isGdprRequired against the country code its listener reports, swapping the
 * listener between calls.
 */
package app.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import consent.GdprCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GdprHelperTest {
    /**
     * A callback that reports the given ISO country code and does nothing else.
     */
    private fun countryIs(code: String) = object : GdprCallback {
        override fun getISOCountry(activity: FragmentActivity) = code
        override fun backupSettings(context: Context) {}
        override fun restoreSettings(context: Context, packageName: String) {}
        override fun onDestroy(context: Context) {}
    }

    @Test
    fun gdprIsRequiredInTheEuOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GdprHelper.listener = countryIs("DE")
        assertTrue(GdprHelper.isGdprRequired(activity))
        // HR, a later EU member, is checked as well as a founding one, DE.
        GdprHelper.listener = countryIs("HR")
        assertTrue(GdprHelper.isGdprRequired(activity))
        GdprHelper.listener = countryIs("US")
        // US is outside the EU, so no consent is required.
        assertFalse(GdprHelper.isGdprRequired(activity))
    }
}
