/*
 * Checks application start. The MyApplication that Robolectric created has installed CrashHandler
 * as the default handler. Calling attachBaseContext on a new instance loads the language options
 * and applies the language saved in language_sp.
 */
package remote.control.ac.air.conditioner.universal.base

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.language.DeviceUtil
import app.log.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun startAppliesTheSavedLanguageAndInstallsTheCrashHandler() {
        val started = RuntimeEnvironment.getApplication() as MyApplication
        // Robolectric created the application before the test began, so the handler is already in
        // place.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // Saved before the new instance attaches, because the saved language is applied during
        // attachBaseContext.
        started.getSharedPreferences("language_sp", 0).edit().putString("languageSel", "fr").commit()

        val app = MyApplication()
        // attachBaseContext is protected, so reflection calls it on a bare instance with the real
        // base context.
        MyApplication::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, started.baseContext)

        assertEquals(
            listOf("pt", "es", "tr", "in", "en", "ro", "fr", "ar", "de", "it", "ko", "ru", "ja"),
            DeviceUtil.state.options.map { it.code })
        // The resulting resources use the saved code fr as their first locale.
        assertEquals("fr", app.resources.configuration.locales[0].language)
    }
}
