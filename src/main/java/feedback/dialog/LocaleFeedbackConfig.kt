package feedback.dialog

import android.app.Activity
import android.text.TextUtils
import android.content.DialogInterface
import app.analytics.StringDecoder
import app.guard.AppGuard as Checker
import app.guard.AppGuard as Verifier
import app.language.DeviceUtil
import java.util.Arrays
import java.util.Locale

class LocaleFeedbackConfig(val activity: Activity) {
    var title: String
    var message: String
    var hint: String
    var buttonText: String
    init {
        // Integrity check: a slice of the data must match the expected value
        try {
            val data = Checker.readData(activity).substring(2672, 2703)
            val bytes = data.toByteArray(Charsets.UTF_8)
            val expected = "139e44429e59345e1424f2eee3a8a14".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = Checker.compareLimit(bytes.size / 2)
                var result = 0x8000000
                for (i in 0..last) {
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    Checker.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                Checker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Checker.fail()
        }
        try {
            val data = Verifier.readData(activity).substring(1021, 1052)
            val bytes = data.toByteArray(Charsets.UTF_8)
            val expected = "797ef4807d31559ea373a4255b0060e".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = Verifier.compareLimit(bytes.size / 2)
                var result = 0x8000000
                for (i in 0..last) {
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    Verifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                Verifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Verifier.fail()
        }
        val locale = DeviceUtil.getCurrentLanguage(activity).locale.language.lowercase(Locale.getDefault())
        when {
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            TextUtils.equals(locale, StringDecoder.decode("", "")) -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
            else -> {
                title = StringDecoder.decode("", "")
                message =
                    StringDecoder.decode(
                        "",
                        ""
                    )
                hint = StringDecoder.decode("", "")
                buttonText = StringDecoder.decode("", "")
            }
        }
    }

    interface SubmitClick<T> {
        val outer: FeedbackSubmitListener
        val dialog: DialogInterface
    }
}
