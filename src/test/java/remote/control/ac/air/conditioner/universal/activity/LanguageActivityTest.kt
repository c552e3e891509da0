/*
 * Opens the language picker with a fixed list of thirteen languages and French chosen, in both
 * modes selected by its boolean extra. On first run, the current language is listed first. A tap
 * saves the code under languageSel in language_sp and moves the check, and OK starts MainActivity
 * and finishes. When opened from settings, a tap saves the code, sets RESULT_OK and closes at
 * once.
 */
package remote.control.ac.air.conditioner.universal.activity

import android.os.Looper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.DeviceUtil
import app.language.SupportedLanguages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.control.ac.air.conditioner.universal.R

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    // Opening a screen asks for an interstitial; its "no fill" answer is posted: let it arrive.
    @After
    fun deliverPostedAdAnswers() = shadowOf(Looper.getMainLooper()).idle()

    private val context = RuntimeEnvironment.getApplication() as Context

    @Before
    fun appLanguagesWithFrenchChosen() {
        // What the application sets up from app_languages.properties and language_sp at start.
        val codes = listOf("pt", "es", "tr", "in", "en", "ro", "fr", "ar", "de", "it", "ko", "ru", "ja")
        // DeviceUtil.state is shared, so it is cleared before filling to keep options from earlier
        // tests out.
        DeviceUtil.state.options.clear()
        // first throws if a code is missing from SupportedLanguages, so every code here must be
        // one it knows.
        DeviceUtil.state.options.addAll(codes.map { code -> SupportedLanguages.languages.first { it.code == code } })
        DeviceUtil.state.selectedCode = "fr"
    }

    private fun open(firstRun: Boolean): Pair<LanguageActivity, RecyclerView> {
        // The boolean extra picks the mode: true for the first run, false when opened from
        // settings.
        val intent = Intent(context, LanguageActivity::class.java).putExtra("", firstRun)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A fixed 1080 by 4000 px measure and layout gives the list room to bind all 13 rows, so a
        // holder exists at every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity to list
    }

    /**
     * Fails with a null pointer if the row at that position has not been laid out.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun savedLanguage() = context.getSharedPreferences("language_sp", 0).getString("languageSel", null)

    @Test
    fun firstRunListsCurrentFirstATapSavesAndChecksItAndOkOpensHome() {
        val (activity, list) = open(firstRun = true)
        assertEquals(13, list.adapter!!.itemCount)
        // The chosen fr comes first and the rest keep the option list's order, so pt moves up to
        // position 1.
        assertEquals("Fran\u00e7ais", row(list, 0).findViewById<TextView>(R.id.text).text.toString())
        assertEquals("Portugu\u00eas", row(list, 1).findViewById<TextView>(R.id.text).text.toString())

        row(list, 1).performClick()
        // Laid out again so that the rebound rows show the new checked state.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals("pt", savedLanguage())
        // Exactly one radio button is checked: the one on the tapped row.
        for (i in 0 until 13) {
            assertEquals(i == 1, row(list, i).findViewById<RadioButton>(R.id.radiobutton).isChecked)
        }

        activity.findViewById<View>(R.id.ok).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsATapSavesReturnsOkAndCloses() {
        val (activity, list) = open(firstRun = false)
        // Position 2 is es: fr comes first, then pt and es in list order.
        row(list, 2).performClick()
        assertEquals("es", savedLanguage())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
