package config

import android.content.Context
import android.net.wifi.WifiManager

object Settings {
    /** The name of the Wi-Fi network the device is on, or "" when there is none. */
    @JvmStatic
    fun getWifiName(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return ""
        // The SSID is returned as the platform gives it, quotes included.
        return wifi.connectionInfo?.ssid ?: ""
    }
}
