/*
 * Size and SizeF extensions; each call resolves to Bundle's own member method.
 */
package app.support

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun Bundle.putSize(key: String, value: Size?) {
    putSize(key, value)
}

fun Bundle.putSizeF(key: String, value: SizeF?) {
    putSizeF(key, value)
}
