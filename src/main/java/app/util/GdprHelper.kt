package app.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.async.ActivityRunnable
import app.backup.SettingsBackup
import app.gdpr.GdprListener
import consent.GdprCallback
import java.util.Locale

object GdprHelper {
    var listener: GdprCallback? = null
    const val backupName = "gdpr_backup"
    val handler = Handler(Looper.myLooper()!!)

    fun isGdprRequired(activity: FragmentActivity): Boolean {
        var gdpr: Boolean
        listener?.load(activity)

        val country = (listener?.getISOCountry(activity) ?: "").lowercase(Locale.getDefault())
        val countryMessage = "gdpr isEU country:$country"
        listener?.log(activity, countryMessage)

        when (country) {
            "de", "fr", "it", "nl", "be", "lu", "ie", "gb", "dk", "gr", "es", "pt", "fi", "se", "at", "ee", "lv", "lt",
            "pl", "cz", "hu", "sk", "si", "mt", "cy", "ro", "bg", "hr", "is", "li", "no" -> {
                listener?.onEuUser(activity)
                gdpr = true
            }

            else -> gdpr = false
        }

        val resultMessage = "gdpr checkShowSettingGDPR:$gdpr"
        listener?.log(activity, resultMessage)
        return gdpr
    }

    fun backupSettings(activity: Activity, listener: GdprListener) {
        val appPrefsName = (activity.packageName + "_preferences")
        val defaultPrefs = activity.getSharedPreferences(appPrefsName, Context.MODE_PRIVATE)
        SettingsBackup.copyPreferences(activity, appPrefsName, (activity.packageName + "_preferences_" + backupName))
        defaultPrefs.edit().clear().apply()
        SettingsBackup.log(activity, "gdpr backup setting")

        if (SettingsBackup.ready) {
            listener.dismissLoading(true)
            handler.postDelayed(ActivityRunnable(activity, 1), 400L)
        } else {
            handler.postDelayed(ViewRunnable(listener, 0), 400L)
            SettingsBackup.reload(activity)
            SettingsBackup.callback = object : SettingsBackup.SettingsCallback {
                override fun onResult(success: Boolean) {
                    try {
                        handler.removeCallbacksAndMessages(null)
                        listener.dismissLoading(success)
                        if (success) {
                            handler.postDelayed(ActivityRunnable(activity, 1), 400L)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    SettingsBackup.callback = null
                }
            }
        }
    }

    fun restoreSettings(activity: Activity) {
        if (!SettingsBackup.isEnabled(activity)) {
            return
        }

        val backupPrefs = activity.getSharedPreferences((activity.packageName + "_preferences_" + backupName), Context.MODE_PRIVATE)
        val backedUp = backupPrefs.all.isNotEmpty()

        if (backedUp) {
            SettingsBackup.copyPreferences(activity, (activity.packageName + "_preferences_" + backupName), (activity.packageName + "_preferences"))
            backupPrefs.edit().clear().apply()
        }

        SettingsBackup.log(activity, "gdpr restore setting $backedUp")
        SettingsBackup.reload(activity)
    }
}
