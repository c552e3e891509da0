/*
 * Holds a list of JSON objects and a list of ItemContainer entries, both null until set.
 */
package app.model

import org.json.JSONObject

class JsonBundle {
    @JvmField
    var jsonItems: ArrayList<JSONObject>? = null
    @JvmField
    var entries: ArrayList<ItemContainer>? = null
}
