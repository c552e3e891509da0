/*
 * Parses a brand's code file on a worker thread, caches the result under the brand's firstText and
 * reports it through the loader's callback. Any read or parse error goes to onFailed instead.
 */
package app.tasks

import app.model.ItemContainer
import app.model.JsonBundle
import app.model.ParcelInfo
import app.model.ParcelItem
import app.storage.download.RemoteLoader
import org.json.JSONObject
import java.io.File

/**
 * Reads a brand's code file into a [JsonBundle], keeps it in the loader's memory cache and hands it to the
 * loader's callback. The file is `{"jsonItems": [page, ...], "entries": [{"name": ..., "records":
 * [{"firstText": ..., "secondText": ..., "thirdText": ...}, ...]}, ...]}`; both lists may be left out.
 */
class DownloadRunnable(
    private val brand: ParcelInfo,
    private val loader: RemoteLoader,
    private val file: File,
    private val kind: Int
) : Runnable {

    override fun run() {
        // A missing file, bad JSON or a list element that is not an object all throw here, so the
        // callback hears onFailed and nothing is cached.
        val bundle = try {
            parse(JSONObject(file.readText()))
        } catch (e: Exception) {
            e.printStackTrace()
            loader.callback?.onFailed()
            return
        }
        // A brand with no firstText still gets its bundle delivered, but the bundle is not cached.
        brand.firstText?.let { loader.dataCache[it] = bundle }
        loader.callback?.onLoaded(bundle)
    }

    private fun parse(json: JSONObject): JsonBundle {
        val bundle = JsonBundle()
        // optJSONArray gives null when the key is absent or not an array, so that field of the
        // bundle keeps the value JsonBundle starts with.
        val pages = json.optJSONArray("jsonItems")
        if (pages != null) {
            bundle.jsonItems = ArrayList((0 until pages.length()).map { pages.getJSONObject(it) })
        }
        val entries = json.optJSONArray("entries")
        if (entries != null) {
            bundle.entries = ArrayList((0 until entries.length()).map { i ->
                val entry = entries.getJSONObject(i)
                val records = entry.optJSONArray("records")
                ItemContainer().apply {
                    name = entry.optString("name")
                    // For example, an entry {"name":"A"} with no records gives an ItemContainer
                    // named A whose records are null, not an empty list.
                    this.records = if (records == null) null else ArrayList((0 until records.length()).map { j ->
                        val record = records.getJSONObject(j)
                        ParcelItem().apply {
                            firstText = record.optString("firstText")
                            secondText = record.optString("secondText")
                            thirdText = record.optString("thirdText")
                        }
                    })
                }
            })
        }
        return bundle
    }
}
