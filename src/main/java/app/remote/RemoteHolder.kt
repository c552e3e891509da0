package app.remote

import android.app.Activity
import android.content.Context
import android.hardware.ConsumerIrManager
import android.os.Vibrator

/**
 * What a key press needs before its IR code goes out: a short vibration, and an IR emitter.
 */
object RemoteHolder {
    fun configure(activity: Activity, vibrator: Vibrator?) {
        // A 50 ms buzz on each press; with no vibrator there is no feedback.
        vibrator?.vibrate(50L)
    }

    fun isReady(activity: Activity): Boolean {
        // Without the IR service or an emitter, no code can be sent.
        val irManager = activity.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        return irManager != null && irManager.hasIrEmitter()
    }
}
