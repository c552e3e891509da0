package ads

import android.content.Context
import config.RemoteConfig
import org.json.JSONObject

/** The ad-unit order of a slot: its JSON object in the remote config, name to ad unit id, in order. */
object AdOrder {
    fun loadAdOrderMap(context: Context, slot: String): Map<String, String> {
        val order = LinkedHashMap<String, String>()
        // A missing, empty or unparsable value yields an empty map, so the slot has no ad unit.
        // Entries added before a failure stay.
        try {
            val json = JSONObject(RemoteConfig.getString(slot, ""))
            json.keys().forEach { order[it] = json.getString(it) }
        } catch (e: Exception) {
            // no order for this slot: no ad unit
        }
        return order
    }
}
