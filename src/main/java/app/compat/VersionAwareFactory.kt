/*
 * Chooses the Random strategy for ThrowableSuppressor subclasses from the Android SDK level.
 * SdkVersion reads that level once by reflection, when it is first accessed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import app.compat.throwable.ThrowableSuppressor
import kotlin.random.jdk8.PlatformThreadLocalRandom
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

open class VersionAwareFactory : ThrowableSuppressor() {

    // SDK level read by reflection so this also runs off Android; null when missing or not positive.
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            val klass = Class.forName("android.os.Build\$VERSION")
            val field = klass.getField("SDK_INT")
            val value = field.get(null)
            if (value is Int) value else null
        } catch (ignored: Throwable) {
            null
        }
            ?.takeIf { it > 0 }
    }


    final override fun newStrategy(): Random {
        // Only a known SDK level below 34 selects the fallback. For example, 33 gives
        // FallbackThreadLocalRandom, while 34 or a null level when not on Android gives
        // PlatformThreadLocalRandom.
        val shouldHandle: Boolean = SdkVersion.sdkInt?.let { version -> version < 34 } ?: false

        return if (shouldHandle) {
            FallbackThreadLocalRandom()
        } else {
            PlatformThreadLocalRandom()
        }
    }
}
