/*
 * Defines the fixed catalogue of language choices, each pairing a display label with a code and a
 * Locale, and exposes the English entry separately. DeviceUtil falls back to english when the
 * selected code matches no option.
 */
package app.language

import java.util.Locale

object SupportedLanguages {

    /**
     * The same object sits first in languages, and LanguageItem has no equals override, so
     * comparisons against english match by reference only. DeviceUtil returns this exact instance
     * as its fallback.
     */
    @JvmField
    val english: LanguageItem = LanguageItem("English", "en", Locale.ENGLISH)

    /**
     * Codes follow the Android resource qualifier style, a language optionally followed by -r and
     * a region, and each Locale carries the same parts, e.g. es-rMX with Locale("es","MX") and
     * zh-rCN with Locale.SIMPLIFIED_CHINESE. The codes in and iw are the ones java.util.Locale
     * uses for Indonesian and Hebrew. The pt, pt-rBR and pt-rPT entries have distinct locales,
     * which matters because DeviceUtil matches follow-system locales on both language and country.
     * The list is mutable and exposed as a plain Java field.
     */
    @JvmField
    val languages: ArrayList<LanguageItem> = arrayListOf(

            english,

            LanguageItem("Fran\u00e7ais", "fr", Locale("fr")),

            LanguageItem("Italiano", "it", Locale("it")),

            LanguageItem("Deutsch", "de", Locale("de")),

            LanguageItem("Espa\u00f1ol", "es", Locale("es")),

            LanguageItem("Espa\u00f1ol (M\u00e9xico)", "es-rMX", Locale("es", "MX")),

            LanguageItem("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru", Locale("ru")),

            LanguageItem("Portugu\u00eas", "pt", Locale("pt")),

            LanguageItem("Portugu\u00eas (Brasil)", "pt-rBR", Locale("pt", "BR")),

            LanguageItem("Nederlands", "nl", Locale("nl")),

            LanguageItem("Svenska", "sv", Locale("sv")),

            LanguageItem("Polski", "pl", Locale("pl")),

            LanguageItem("\u65e5\u672c\u8a9e", "ja", Locale("ja")),

            LanguageItem("\ud55c\uad6d\uc5b4", "ko", Locale("ko")),

            LanguageItem("T\u00fcrk\u00e7e", "tr", Locale("tr")),

            LanguageItem("Dansk", "da", Locale("da")),

            LanguageItem("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar", Locale("ar")),

            LanguageItem("Indonesia", "in", Locale("in")),

            LanguageItem("\u0641\u0627\u0631\u0633\u06cc", "fa", Locale("fa")),

            LanguageItem("\u7b80\u4f53\u4e2d\u6587", "zh-rCN", Locale.SIMPLIFIED_CHINESE),

            LanguageItem("\u7e41\u9ad4\u4e2d\u6587", "zh-rTW", Locale.TAIWAN),

            LanguageItem("Latvian", "lv", Locale("lv")),

            LanguageItem("Melayu", "ms", Locale("ms")),

            LanguageItem("Vi\u1ec7t", "vi", Locale("vi")),

            LanguageItem("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22", "th", Locale("th")),

            LanguageItem("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439", "uk", Locale("uk")),

            LanguageItem("\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "bg", Locale("bg")),

            LanguageItem("\u010ce\u0161tina", "cs", Locale("cs")),

            LanguageItem("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", Locale("el")),

            LanguageItem("\u0939\u093f\u0902\u0926\u0940", "hi", Locale("hi")),

            LanguageItem("Hrvatski", "hr", Locale("hr")),

            LanguageItem("Magyar", "hu", Locale("hu")),

            LanguageItem("Rom\u00e2n", "ro", Locale("ro")),

            LanguageItem("\u0421\u0440\u043f\u0441\u043a\u0438", "sr", Locale("sr")),

            LanguageItem("\u05e2\u05d1\u05e8\u05d9\u05ea", "iw", Locale("iw")),

            LanguageItem("Norsk", "nb", Locale("nb")),

            LanguageItem("Portugu\u00eas (Portugal)", "pt-rPT", Locale("pt", "PT")),

            LanguageItem("Suomi", "fi", Locale("fi")),

            LanguageItem("\u043c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 \u0458\u0430\u0437\u0438\u043a", "mk", Locale("mk")),

            LanguageItem("sloven\u010dina", "sk", Locale("sk")),

            LanguageItem("shqiptare", "sq", Locale("sq")),

            LanguageItem("\u0627\u0631\u062f\u0648", "ur", Locale("ur"))
    )
}
