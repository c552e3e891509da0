package androidx.appcompat.widget.alpha.utils

import android.content.Context
import android.content.pm.ProviderInfo
import android.os.Build
import androidx.core.content.FileProvider

/**
 * The feedback pages' FileProvider (authority `<package>.fb.fileprovider`): it serves the log
 * attachment and the camera's photos from the storage context, where those files are kept.
 */
class FbFileProvider : FileProvider() {

    /**
     * FileProvider resolves its paths from the context given here. Passing the device-protected
     * one lets it find the files the logs wrote there.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(getStorageContext(context), info)
    }

    companion object {
        /** The device-protected storage context on API 24+, as the logs use; else [context]. */
        @JvmStatic
        fun getStorageContext(context: Context): Context =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage) {
                // createDeviceProtectedStorageContext exists only from API 24, hence the version
                // check.
                context.createDeviceProtectedStorageContext()
            } else {
                context
            }
    }
}
