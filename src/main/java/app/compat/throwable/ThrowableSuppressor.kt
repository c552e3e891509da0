package app.compat.throwable

import app.suppress.SuppressionHelper

open class ThrowableSuppressor : SuppressionHelper() {
	final override fun addSuppressed(cause: Throwable, exception: Throwable) {
		if (AndroidVersion.sdkInt != null && AndroidVersion.sdkInt < 19) {
			super.addSuppressed(cause, exception)
		} else {
			cause.addSuppressed(exception)
		}
	}

	object AndroidVersion {
		// Only a positive SDK level is taken as valid.
		public val sdkInt: Int? = try {
			val buildClass = Class.forName("android.os.Build\$VERSION")
			val sdkIntField = buildClass.getField("SDK_INT")
			sdkIntField.get(null) as? Int
		} catch (exception: Throwable) {
			null
		}?.takeIf { it > 0 }
	}
}
