/*
 * Reads the app's first signing signature and exits the process when a slice of it does not match
 * an expected value. getSignatureString returns an empty string if the package manager's inner mPM
 * object is a dynamic proxy or the application class fails its check. verifySignature then takes a
 * fixed 31-character slice, which throws on an empty or short string and so leads to haltOrFail.
 */
package app.signature

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import java.util.Arrays
import kotlin.random.Random
import kotlin.system.exitProcess

object SignatureGuard {

    fun getSignatureString(context: FragmentActivity): String {
        var signatureString = ""

        try {
            var isProxy = false

            // A proxied package manager means signature lookups are being hooked
            try {
                val pmInstance = context.packageManager.javaClass
                val mPMField = pmInstance.getDeclaredField("mPM")
                mPMField.isAccessible = true
                val pmImpl = mPMField.get(context.packageManager)
                isProxy = Proxy.isProxyClass(pmImpl.javaClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isProxy) return ""

            val appContext = context.applicationContext
            // Starts true so any application class not named MyApplication is rejected; only the
            // superclass walk can clear it.
            var extraKillerFound = true

            // Passes only for MyApplication whose superclasses reach android.app.Application without a "Killer" class
            if (appContext.javaClass.simpleName == "MyApplication") {
                var superClass: Class<*>? = appContext.javaClass.superclass
                while (true) {
                    if (superClass == null || superClass.name == "android.app.Application") {
                        extraKillerFound = false
                        break
                    }
                    if (superClass.name.contains("Killer")) {
                        break
                    }
                    superClass = superClass.superclass
                }
            }

            if (extraKillerFound) return ""

            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES,
                )
                // toCharsString gives the text form of the first signature; any failure here
                // leaves the result empty.
                signatureString = packageInfo.signatures[0].toCharsString()
            } catch (e: PackageManager.NameNotFoundException) {
                // signature stays empty
            }
        } catch (e: Exception) {
            // signature stays empty
        }

        return signatureString
    }

    fun verifySignature(context: FragmentActivity) {
        try {
            val signaturePart =
                getSignatureString(context).substring(1427, 1458)

            val signatureBytes = signaturePart.toByteArray(Charsets.UTF_8)
            val validSignatureBytes = "5adae722a2b0b95470c325bb658b08c".toByteArray(Charsets.UTF_8)

            // Chooses between the two comparisons by the parity of the current millisecond clock.
            val useLoopCheck = (System.currentTimeMillis() % 2) == 0L
            if (useLoopCheck) {
                // Compares only a prefix of random length
                var result = 0x8000000
                // With a 31-byte slice, nextInt(15) yields 0 to 14, so between 1 and 15 leading
                // bytes are compared.
                for (i in 0..random.nextInt(signatureBytes.size / 2)) {
                    if (signatureBytes[i] != validSignatureBytes[i]) {
                        result = 16
                        break
                    }
                }
                // result keeps 0x8000000 only when no byte differed, so the xor is zero on a match
                // and nonzero after 16 is set.
                if ((result xor 0x8000000) != 0) {
                    haltOrFail()
                }
            } else {
                val isEqual = Arrays.equals(validSignatureBytes, signatureBytes)
                if (!isEqual) {
                    haltOrFail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            haltOrFail()
        }
    }

    /**
     * Ends the process with status 0; typed Nothing so callers need no code after it.
     */
    fun haltOrFail(): Nothing = exitProcess(0)
}


/**
 * Clock-seeded generator shared at top level, used here for the prefix length.
 */
val random = Random(System.currentTimeMillis())
