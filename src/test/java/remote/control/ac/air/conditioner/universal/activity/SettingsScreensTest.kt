/*
 * Checks the ads setting on the privacy screen, which copies the app's default shared preferences
 * into a backup file and empties them. GdprHelper.restoreSettings copies them back and empties the
 * backup. A second test checks that the debug screen's privacy switch stores a boolean preference.
 */
package remote.control.ac.air.conditioner.universal.activity

import android.os.Looper
import android.content.Context
import android.view.View
import app.prefs.PrefsHelper
import app.util.GdprHelper
import gdpr.AdsSettingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import remote.control.ac.air.conditioner.universal.R

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    // Opening a screen asks for an interstitial; its "no fill" answer is posted: let it arrive.
    @After
    fun deliverPostedAdAnswers() = shadowOf(Looper.getMainLooper()).idle()


    @Test
    fun adsSettingBacksUpAndClearsThePrefsAndRestoreBringsThemBack() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // The default preferences file is named after the package plus _preferences; the backup
        // file adds _gdpr_backup to that name.
        val name = activity.packageName + "_preferences"
        val prefs = activity.getSharedPreferences(name, Context.MODE_PRIVATE)
        // commit writes at once, so the value is stored before the dialog acts on it.
        prefs.edit().putString("consent", "yes").commit()

        // The ads setting opens an AdsSettingDialog, and tapping its ll_setting row backs up and
        // clears the preferences.
        activity.findViewById<View>(R.id.ads_setting).performClick()
        (ShadowDialog.getLatestDialog() as AdsSettingDialog).findViewById<View>(R.id.ll_setting)!!.performClick()

        val backup = activity.getSharedPreferences(name + "_gdpr_backup", Context.MODE_PRIVATE)
        assertEquals("yes", backup.getString("consent", null))
        assertTrue(prefs.all.isEmpty())

        GdprHelper.restoreSettings(activity)
        assertEquals("yes", prefs.getString("consent", null))
        // After the restore, only the main preferences file holds the value.
        assertTrue(backup.all.isEmpty())
    }

    @Test
    fun debugPrivacySwitchWritesItsPref() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        activity.findCachedViewById(R.id.switch_privacy).performClick()
        // The switch reads false before the tap, so one tap stores true.
        assertTrue(PrefsHelper.getPreferences(activity).getBoolean("", false))
    }
}
