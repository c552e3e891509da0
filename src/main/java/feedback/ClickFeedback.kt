package feedback

import android.app.Activity
import android.view.SoundEffectConstants

/**
 * The click sound of a remote key.
 */
object ClickFeedback {
    fun play(activity: Activity) {
        // Plays only when touch sounds are on in the system settings.
        activity.window.decorView.playSoundEffect(SoundEffectConstants.CLICK)
    }
}
