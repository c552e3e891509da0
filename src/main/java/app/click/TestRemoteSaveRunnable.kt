/*
 * Completes a Remote entry and saves it. It appends the channel count to the shared text when
 * channels exist, stores that text and a label pair on the entry, inserts the entry into the
 * database, and then hands it to a DeferredTask on TaskExecutor.
 */
package app.click

import app.analytics.StringDecoder
import app.model.Remote
import app.rating.TaskExecutor
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity
import remote.control.ac.air.conditioner.universal.database.AppACDatabase
import ui.listeners.DeferredTask
import kotlin.jvm.internal.Ref

class TestRemoteSaveRunnable(
    val activity: TestRemoteActivity,
    val textRef: Ref.ObjectRef<String>,
    val entry: Remote
) : Runnable {

    override fun run() {
        if (activity.channels != null) {
            val oldText = textRef.element
            // textRef is shared with the caller, so the appended count is visible there too. For
            // example, "TV" with 12 channels becomes "TV12".
            textRef.element = oldText + activity.channels?.size
        }
        val newText = textRef.element
        entry.content = newText
        entry.style = Remote.LabelPair(
            StringDecoder.decodeToUtf8("", ""),
            StringDecoder.decodeToUtf8("", "")
        )
        // A null database or dao skips the insert without error, but the deferred task below still
        // runs.
        AppACDatabase.getInstance(activity)?.dao()?.insert(entry)

        TaskExecutor.instance.execute(DeferredTask(1, activity, entry))
    }
}
