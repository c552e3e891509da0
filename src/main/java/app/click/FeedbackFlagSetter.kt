/*
 * A callback that sets the feedback activity's shouldFinishWithResult flag to true.
 */
package app.click

import remote.control.ac.air.conditioner.universal.activity.FBActivity

class FeedbackFlagSetter(private val activity: FBActivity): () -> Unit {

    override fun invoke() {
        activity.shouldFinishWithResult = true
    }
}
