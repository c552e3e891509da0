package prefs

import android.content.Context

/**
 * Keeps the language the user picked, in the prefs file that MyApplication reads at start.
 */
object LanguagePrefs {
    @JvmStatic
    fun setLastSelectLang(context: Context, code: String) {
        // apply saves asynchronously; reads of the same prefs see it at once.
        context.getSharedPreferences("language_sp", Context.MODE_PRIVATE).edit().putString("languageSel", code).apply()
    }
}
