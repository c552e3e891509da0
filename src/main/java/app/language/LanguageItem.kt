/*
 * Holds one language option: display label, lookup code and Locale.
 */
package app.language

import java.util.Locale

class LanguageItem(
    val displayName: String,
    val code: String,
    val locale: Locale
)
