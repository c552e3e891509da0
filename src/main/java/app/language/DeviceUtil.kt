/*
 * Applies the chosen app language to Android contexts and converts between language codes,
 * LanguageItem options and Locale values. A lazily created LanguageState holds the option list and
 * the selected code that the methods read, and setSelectedLanguage writes and persists that code.
 * wrapContext wraps a base context with the locale from resolveLocale, which takes it from the
 * selected option or, when no option matches, from the alpha_lan_country string resource.
 */
package app.language

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import remote.control.ac.air.conditioner.universal.R
import prefs.LanguagePrefs
import java.util.Locale

object DeviceUtil {

    /**
     * Created on first access with an empty option list and an empty selected code.
     */
    val state: LanguageState by lazy { LanguageState() }

    /**
     * From API 24 it returns a new context built from the changed configuration, while earlier
     * versions update the given context's resources in place. Follow-system mode, a locale with an
     * empty language, or an exception all return the original context.
     */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        if (state.selectedCode == "") {
                Log.d("MultiLanguageUtil", "attachBaseContext \u8ddf\u968f\u7cfb\u7edf\uff0c\u4e0d\u505a\u5904\u7406")
                return context
        }
            Log.d("MultiLanguageUtil", "attachBaseContext curSel: " + state.selectedCode)
        try {
                val target = resolveLocale(context)
            if (!TextUtils.isEmpty(target.language)) {
                    val configuration = context.resources.configuration
                    // configuration belongs to the context's resources, so setLocale changes that
                    // object before it is used below.
                    configuration.setLocale(target)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return context.createConfigurationContext(configuration)
                } else {
                        @Suppress("DEPRECATION")
                        context.resources.updateConfiguration(configuration, null)
                    }
                }
                Log.d("MultiLanguageUtil", "createConfigurationResources\u8bbe\u7f6e\u5f53\u524d\u8bed\u8a00\uff1a" + target.language + "_" + target.country)
            } catch (exception: Exception) {
                    exception.printStackTrace()
            }
            return context
    }

    /**
     * Exact, case-sensitive match on code, returning null when nothing matches or options is
     * empty.
     */
    @JvmStatic
    fun findByLanCountry(languageTag: String): LanguageItem? {
        return state.options.find { it.code == languageTag }
    }

    /**
     * Without a matching option it parses alpha_lan_country as language_country: "pt_BR" gives
     * Locale("pt","BR"), "de" gives Locale("de",""), and "en" replaces the value only when it is
     * empty and has no underscore. With more underscores, only the first two parts are read.
     */
    @JvmStatic
    fun resolveLocale(context: Context): Locale {
        val resolvedLocale = findByLanCountry(state.selectedCode)?.locale
        if (resolvedLocale != null) {
            return resolvedLocale
        }

            val aliasCode = context.resources.getString(R.string.alpha_lan_country)
        var locale: String
        var country = ""

        if (aliasCode.contains("_")) {
                val split = aliasCode.split("_")
                country = split[1]
                locale = split[0]
        } else {
                locale = aliasCode
            if (TextUtils.isEmpty(locale)) {
                    locale = "en"
            }
        }
        Log.d("MultiLanguageUtil", "getSysLocale language_country:" + locale + "_" + country)
        return Locale(locale, country)
    }

    @JvmStatic
    fun getSelectedIndex(): Int {
        val selectedCode = state.selectedCode
        return state.options.indexOfFirst { it.code == selectedCode }
    }

    /**
     * When the selected code matches nothing, it uses the index of getCurrentLanguage's item, or
     * else 0, which is returned even when options is empty.
     */
    @JvmStatic
    fun getSelectedIndexOrDefault(context: Context): Int {
        var index = getSelectedIndex()
        if (index < 0 || state.options.size <= index) {
            val current = getCurrentLanguage(context)
            index = state.options.indexOfFirst { it.code == current.code }
            if (index < 0) index = 0
        }
        return index
    }

    /**
     * Follow-system mode matches resolveLocale's result on both language and country, so
     * Locale("pt","BR") picks an option with that exact locale rather than one with plain pt.
     */
    @JvmStatic
    fun getCurrentLanguage(context: Context): LanguageItem {
        val selectedCode = state.selectedCode
        Log.d("MultiLanguageUtil", "getCurSelLanguage lanSel = " + selectedCode)
        val base = findByLanCountry(selectedCode) ?: SupportedLanguages.english

        // 当前是跟随系统，尝试用系统语言匹配具体条目，否则保持英语
        if (selectedCode == "") {
                Log.d("MultiLanguageUtil", "getCurSelLanguage \u5f53\u524d\u662f\u8ddf\u968f\u7cfb\u7edf\u8bed\u8a00\uff0c\u9700\u8981\u5bf9\u7ed3\u679c\u8fdb\u884c\u77eb\u6b63")
                val local = resolveLocale(context)

                val matched = state.options.find {
                    local.language == it.locale.language && local.country == it.locale.country
                }
            if (matched != null) {
                    Log.d("MultiLanguageUtil", "findLanguageByLocal " +
                        "\u53c2\u6570local:" + local.language + "_" + local.country +
                        ",result:" + matched.displayName)
                    return matched
                }
            }
            return base
    }

    /**
     * Lowercasing with Locale.ENGLISH keeps the default locale's case rules out of the comparison,
     * and iw is the code java.util.Locale reports for Hebrew.
     */
    @JvmStatic
    fun isRtlLanguage(context: FragmentActivity): Boolean {
        val languageCode = getCurrentLanguage(context).locale.language.lowercase(Locale.ENGLISH)
        return languageCode == "ar" || languageCode == "iw" ||
                languageCode == "fa" || languageCode == "ur"
    }

    /**
     * An out-of-range index is logged and ignored. The code is stored in state before
     * resolveLocale runs because resolveLocale reads it, and the resulting locale is then applied
     * to the application context's resources.
     */
    @JvmStatic
    fun setSelectedLanguage(context: Context, index: Int) {
        if (index < 0 || state.options.size <= index) {
                Log.e("MultiLanguageUtil", "setSelLanguage index=" + index + " \u4e0d\u5408\u6cd5\u7684index\uff01")
            return
        }
            val languageTag = state.options[index].code
                LanguagePrefs.setLastSelectLang(context, languageTag)
                state.selectedCode = languageTag
                Log.d("MultiLanguageUtil", "setSelLanguage lanSel=" + languageTag)

                val locale = resolveLocale(context)
                try {
                    val configuration = context.resources.configuration
                    configuration.setLocale(locale)
                    if (context.applicationContext != null) {
                        val appContext = context.applicationContext
                            @Suppress("DEPRECATION")
                            appContext.resources.updateConfiguration(configuration, appContext.resources.displayMetrics)
                    }
                    Log.d("MultiLanguageUtil", "setConfiguration lan=" + locale.language + ";country=" + locale.country)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
    }
