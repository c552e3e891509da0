package remote.control.ac.air.conditioner.universal.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.ArrayList
import java.util.Locale
import java.util.Properties
import app.async.AppStartRunnable
import remote.control.ac.air.conditioner.universal.utils.ActivityLifecycleManager
import app.language.DeviceUtil
import app.language.LanguageItem
import app.language.SupportedLanguages
import app.log.CrashHandler
import app.log.CrashHandlerBase
import app.log.LogInitTask
import app.log.LogManager
import app.analytics.StringDecoder
import prefs.LanguagePrefs
import prefs.Prefs
import sdk.Sdk
import appcontext.AppContextHolder
import app.ads.AdController
import ads.AdLoader
import tracker.EventTracker
import core.GlobalContext
import app.util.GdprHelper
import consent.GdprCallback

class MyApplication : Application() {
    companion object {
        var instance: MyApplication? = null
        var selectedIndex = -1
    }

    override fun attachBaseContext(context: Context) {
        var base = context
        // 读取配置文件
        var languages = ""
        try {
            val properties = Properties()
            context.assets.open("app_languages.properties").use { properties.load(it) }
            if (properties.containsKey("languages")) {
                languages = properties.getProperty("languages")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (er: Error) {
            er.printStackTrace()
        }

        if (languages.isNotEmpty()) {
            // 配置支持的语言、初始化
            val codes = languages.replace("\"", "").replace("'", "").split(",").map { it.trim() }
            val state = DeviceUtil.state
            val supported = ArrayList<LanguageItem>()
            for (code in codes) {
                val item = SupportedLanguages.languages.firstOrNull { it.code == code }
                if (item == null) {
                    Log.e("MultiLanguageUtil", "code:" + code + " 不支持，添加失败！")
                }
                if (item != null) {
                    supported.add(item)
                }
            }
            state.options.clear()
            state.options.addAll(supported)

            var preferences: SharedPreferences? = null
            try {
                preferences = context.getSharedPreferences("language_sp", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val lastSelectLang: String = try {
                preferences?.getString("languageSel", "") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // 本地化
            if (lastSelectLang != "" && DeviceUtil.findByLanCountry(lastSelectLang) == null) {
                // 之前选择的语言被删掉了
                Log.w(
                    "MultiLanguageUtil",
                    "之前选择的语言：" + lastSelectLang + "已经被删除，清空处理！"
                )
                LanguagePrefs.setLastSelectLang(context, "")
                DeviceUtil.state.selectedCode = ""
            } else {
                Log.d(
                    "MultiLanguageUtil",
                    "已选择的语言：" + lastSelectLang
                )
                DeviceUtil.state.selectedCode = lastSelectLang
            }

            base = DeviceUtil.wrapContext(context)
        } else {
            Log.e("MultiLanguageUtil", "多语言列表不能为空！")
        }

        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        val manager = ActivityLifecycleManager
        try {
            registerActivityLifecycleCallbacks(manager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            Sdk.init(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val ole = "F28AdFV4dA=="
            StringDecoder.decode(ole, "")
            StringDecoder.decode("", "")
            AppContextHolder.context = applicationContext
            val tags = AdController.tags
            val callbacks = AdController.callbacks
            StringDecoder.decode(ole, "")
            try {
                AdLoader.init(this, tags, callbacks)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        AppOpenManager(this)

        val handler = Thread.getDefaultUncaughtExceptionHandler()
        if (handler !is CrashHandlerBase) {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler(
                    handler
                )
            )
        }

        LogManager.writeExecutor.execute(LogInitTask(this))

        try {
            EventTracker.prepare()
            EventTracker.init(this)
        } catch (e: java.lang.Exception) {
            try {
                EventTracker.init(this)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }

        Thread(
            AppStartRunnable(
                this,
                6
            ), "SetUserId"
        ).start()

        Thread(
            AppStartRunnable(
                this,
                7
            )
        ).start()

        GlobalContext.appContext = applicationContext

        GdprHelper.listener =
            object : GdprCallback {
                // Country code: saved ad country code, then SIM, then system locale, then default locale
                override fun getISOCountry(activity: FragmentActivity): String {
                    StringDecoder.decode("", "")
                    var country: String? = ""
                    country =
                        Prefs.getString(
                            "ad_country_code",
                            ""
                        )
                    if (TextUtils.isEmpty(country)) {
                        country = ""
                    }
                    if (!TextUtils.isEmpty(country)) {
                        Log.e("country_code", country + ", firebase")
                    } else {
                        try {
                            val telephonyManager =
                                activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                            if (telephonyManager != null) {
                                country = telephonyManager.simCountryIso
                                if (TextUtils.isEmpty(country)) {
                                    country = ""
                                }
                            } else {
                                country = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            country = ""
                        }
                        if (!TextUtils.isEmpty(country)) {
                            Log.e("country_code", country + ", sim")
                        } else {
                            try {
                                val config: Configuration = Resources.getSystem().configuration
                                val locale = ConfigurationCompat.getLocales(config)
                                country = ""
                                if (locale.size() > 0) {
                                    val firstLocale = locale.get(0)
                                    country = firstLocale?.country
                                }
                                if (TextUtils.isEmpty(country)) {
                                    country = ""
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                country = ""
                            }
                            if (!TextUtils.isEmpty(country)) {
                                Log.e("country_code", country + ", sysLocal")
                            } else {
                                val defaultLocale = Locale.getDefault()
                                country = defaultLocale?.country
                                if (defaultLocale == null || TextUtils.isEmpty(country)) {
                                    country = ""
                                }
                                Log.e("country_code", country + ", local")
                            }
                        }
                    }
                    return if (TextUtils.isEmpty(country)) {
                        ""
                    } else country!!.uppercase(Locale.ROOT)
                }

                override fun backupSettings(context: Context) {
                }

                override fun restoreSettings(context: Context, packageName: String) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "") + packageName
                    StringDecoder.decode("", "")
                }

                override fun onDestroy(context: Context) {
                }
            }
    }
}
