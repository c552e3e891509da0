/*
 * Title-cases text by splitting it with a decoded regex, capitalizing each piece and joining the
 * pieces with single spaces.
 */
package app.rating

import app.analytics.StringDecoder
import java.util.Locale

object TextFormatter {


    // hoa chu cai dau tien moi tu + lower
    fun toTitleCase(text: String): String {
        StringDecoder.decodeToUtf8("", "")
        if (text.isEmpty()) {
            return text
        }

        val regex = StringDecoder.decodeToUtf8("", "")
        val words = text.split(Regex(regex))

        // Empty pieces from adjacent separators stay empty, so they show up as extra spaces.
        return words.joinToString(" ") { word ->
            WordCapitalizer.capitalize(word)
        }
    }

    object WordCapitalizer {
        fun capitalize(word: String): String {
            if (word.isEmpty()) {
                return word
            }
            // Locale.ENGLISH keeps casing independent of the device locale; for example hELLO
            // becomes H plus ello, giving Hello.
            val first = word.substring(0, 1).uppercase(Locale.ENGLISH)
            StringDecoder.decodeToUtf8("", "")
            val rest = word.substring(1).lowercase(Locale.ENGLISH)
            return first + rest
        }
    }

}
