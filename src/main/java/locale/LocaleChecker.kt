package locale

import android.view.View
import androidx.core.text.TextUtilsCompat
import java.util.Locale

/**
 * Whether a locale's script runs right to left.
 */
object LocaleChecker {

    /**
     * Uses the locale alone, not the current configuration.
     */
    @JvmStatic
    fun isRtl(locale: Locale): Boolean =
        TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
}
