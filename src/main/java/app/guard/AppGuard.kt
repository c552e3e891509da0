/*
 * Checks at runtime that the app's signing certificate matches a value written into the code, and
 * ends the process when it does not. verifySignature gets the certificate text from
 * getAppSignature, cuts a fixed 31-character slice and compares its bytes with the inline
 * constant. A mismatch or any exception calls haltOrFail. getAppSignature returns an empty string
 * when it finds a proxied package manager or an unexpected application class, and slicing that
 * empty string throws, so those cases also end the process. Every member after haltOrFail is an
 * alias that forwards to startTime, getAppSignature, verifySignature or haltOrFail.
 */
package app.guard

import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import kotlin.random.Random
import kotlin.system.exitProcess

/**
 * 应用安全守卫
 */
object AppGuard {

    /**
     * Seeded with the clock when the object is first used, and shared by every random helper
     * below, so each call to any of them advances one sequence.
     */
    @JvmField
    val startTime = Random(System.currentTimeMillis())

    @JvmStatic
    fun verifySignature(context: Context) {
        try {
            val appSignature = getAppSignature(context)
            // The slice is 31 characters, the same length as the constant; an empty or shorter
            // string makes substring throw, and the catch below then halts.
            val extractedCert = appSignature.substring(1121, 1152)
            val guardA = extractedCert.toByteArray(Charsets.UTF_8)
            val guardB = "2d8b6b0229cc1b7d7ef902272e79268".toByteArray(Charsets.UTF_8)

            // On an even millisecond only the prefix comparison runs and returns; on an odd one
            // the full comparison below runs instead.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compares only a prefix of both arrays, its end picked by startTime
                var m = 0x08000000
                // The range is inclusive: with 31 bytes, size / 2 is 15, nextInt gives 0 to 14, so
                // between 1 and 15 leading bytes are compared.
                for (i in 0..startTime.nextInt(guardA.size / 2)) {
                    if (guardA[i] != guardB[i]) {
                        m = 16
                        break
                    }
                }
                // m keeps 0x08000000 only when no byte differed, so the xor is zero only in that
                // case.
                if (m.xor(0x08000000) != 0) {
                    haltOrFail()
                }
                return
            }
            // contentEquals is true only when both arrays have the same length and the same bytes
            // in order.
            if (!guardB.contentEquals(guardA)) {
                haltOrFail()
            }
        } catch (e: Exception) {
            // Any exception, including the out-of-range substring, ends the process here.
            e.printStackTrace()
            haltOrFail()
        }
    }

    @JvmStatic
    fun getAppSignature(context: Context): String {
        var signature = ""
        try {
            // Reads the package manager's private mPM field by reflection and returns an empty
            // string if it holds a java.lang.reflect.Proxy instance; a failed reflective read
            // counts as no proxy.
            val anHookPMS = try {
                val packageManager = context.packageManager
                val field = packageManager.javaClass.getDeclaredField("mPM")
                field.isAccessible = true
                val pm = field.get(packageManager)
                if (Proxy.isProxyClass(pm.javaClass)) 1 else 0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            if (anHookPMS == 1) {
                return ""
            }
            var isKillerApp = 1
            val appContext = context.applicationContext
            // isKillerApp drops to 0 only for an application class named MyApplication whose
            // superclass chain, up to android.app.Application, has no name containing "Killer";
            // any other class name keeps it at 1 and returns an empty string.
            if ("MyApplication" == appContext.javaClass.simpleName) {
                var clazz: Class<*>? = appContext.javaClass.superclass
                isKillerApp = 0
                while (clazz != null && "android.app.Application" != clazz.name) {
                    if (clazz.name.contains("Killer")) {
                        isKillerApp = 1
                        break
                    }
                    clazz = clazz.superclass
                }
            }
            if (isKillerApp == 1) {
                return ""
            }
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            // Takes only the first signature, as the character text that toCharsString produces.
            signature = signatures[0].toCharsString()
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
        }
        // Both catches swallow their exceptions, so any lookup failure returns the empty string.
        return signature
    }

    @JvmStatic
    fun haltOrFail(): Nothing {
        // Exits with status 0 whatever the reason for the failure.
        exitProcess(0)
    }

    // The inline certificate compares elsewhere call this guard under other names (imported as
    // `app.guard.AppGuard as <Name>`): the signature reader, the random index and the failure.
    @JvmField
    val random: Random = startTime

    /** The random index picker of the compares that call it `checker.check` or `sampler.nextIndex`. */
    object Sampler {
        /**
         * Every index helper draws from startTime; bound must be positive, or nextInt throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun check(bound: Int): Int = startTime.nextInt(bound)

        @JvmStatic
        fun nextIndex(bound: Int): Int = startTime.nextInt(bound)
    }

    @JvmField
    val checker = Sampler

    @JvmField
    val sampler = Sampler

    @JvmStatic
    fun compareLimit(bound: Int): Int = startTime.nextInt(bound)

    @JvmStatic
    fun pickLength(bound: Int): Int = startTime.nextInt(bound)

    /**
     * These aliases all return exactly what getAppSignature returns.
     */
    @JvmStatic
    fun loadReference(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun readSignature(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun readContent(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun reference(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun readData(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun getAppID(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun getSignatureHex(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun getSignature(context: Context): String = getAppSignature(context)

    @JvmStatic
    fun check(context: Context) = verifySignature(context)

    /**
     * These aliases all end the process through haltOrFail.
     */
    @JvmStatic
    fun fail(): Nothing = haltOrFail()

    @JvmStatic
    fun reportFailure(): Nothing = haltOrFail()

    @JvmStatic
    fun exitApp(): Nothing = haltOrFail()

}
