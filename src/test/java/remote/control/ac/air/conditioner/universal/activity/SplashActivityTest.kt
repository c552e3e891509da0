/*
 * Starts the manifest's launcher activity with a stored launch count. It must stop at the
 * reinstall dialog and raise the count by one. A second test calls navigateToNext on a splash that
 * was never started, to check that a first run leads to the language screen in first-run mode.
 */
package remote.control.ac.air.conditioner.universal.activity

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.CacheStore
import app.rating.ConfigLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import remote.control.ac.air.conditioner.universal.R

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshPrefs() {
        CacheStore.instanceRef = null
    }

    @Test
    fun launcherStopsAtReinstallDialogAndCountsTheLaunch() {
        // Seeding launchCount with 4 makes the counted launch visible: the config read back
        // afterwards holds 5.
        ConfigLoader.config = ConfigLoader.ConfigHolder().apply { launchCount = 4 }
        // the permission the splash asks for on API 33+ has a hidden name, "" here: granted, it is not asked for
        shadowOf(app).grantPermissions("")
        // The launcher activity is looked up from the manifest, so the test starts the same
        // activity a tap on the app's icon would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(screen, launch).setup()

        // getLatestDialog returns the last dialog shown, which must be the AlertDialog with the
        // reinstall tip and OK and cancel buttons.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.reinstall_tip), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals(app.getString(R.string.action_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(app.getString(R.string.action_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        assertEquals(5, ConfigLoader.loadConfig(app).launchCount)
    }

    @Test
    fun firstRunGoesToLanguageScreen() {
        // get without setup creates the activity without running its lifecycle, so navigateToNext
        // runs on its own.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        splash.navigateToNext()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The boolean extra is true, which is the first-run mode that LanguageActivity reads.
        assertTrue(next.getBooleanExtra("", false))
        assertTrue(splash.isFinishing)
    }
}
