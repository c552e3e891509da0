/*
 * Takes the first list element as the activity's Remote, renames it when it is present, and then
 * asks the activity to load its device data.
 */
package app.click

import app.analytics.StringDecoder
import app.model.Remote
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity

class AcRemoteLoadListRunnable(val activity: AcRemoteActivity, val list: List<*>) : Runnable {

    override fun run() {
        // An empty list throws here. A null first element leaves deviceInfo null and skips the
        // rename.
        val deviceInfo = list[0] as Remote?
        activity.deviceInfo = deviceInfo
        deviceInfo?.let {
            it.name = StringDecoder.decodeToUtf8("", "")
        }
        activity.loadDeviceData()
    }
}
