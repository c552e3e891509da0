/*
 * Delegates to Bundle's member putBinder, which wins over this extension.
 */
package app.support

import android.os.Bundle
import android.os.IBinder

fun Bundle.putBinder(key: String, value: IBinder?) {
    putBinder(key, value)
}
