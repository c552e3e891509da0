/*
 * File helpers around the app cache directory. Both path methods build a subfolder of the cache
 * directory, create it when missing and return its absolute path. readFileText loads a whole file
 * as UTF-8 text, and the callback interface hands a Remote result to a caller.
 */
package app.rating

import android.content.Context
import app.analytics.StringDecoder
import app.model.Remote
import app.util.ContextHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileDirs {


    interface RemoteLoadCallback {
        fun onResult(data: Remote)
    }


    /**
     * The path is returned whether or not mkdirs succeeded; the second mkdirs runs only when the
     * first left no directory.
     */
    fun getCacheDirPath(context: Context): String {
        val cacheDirText =
            StringDecoder.decodeToUtf8("", "")
        // cacheDir is read from the context that ContextHelper.unwrap returns.
        val unwrappedContext = ContextHelper.unwrap(context)
        val fileDir = File(unwrappedContext.cacheDir.absolutePath + cacheDirText)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
            if (!fileDir.isDirectory) {
                fileDir.mkdirs()
            }
        }
        return fileDir.absolutePath
    }

    /**
     * Same steps and result as getCacheDirPath.
     */
    fun getCacheDirAbsolutePath(context: Context): String {
        val cacheDirText =
            StringDecoder.decodeToUtf8("", "")
        val unwrappedContext = ContextHelper.unwrap(context)
        val fileDir = File(unwrappedContext.cacheDir.absolutePath + cacheDirText)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
            if (!fileDir.isDirectory) {
                fileDir.mkdirs()
            }
        }
        return fileDir.absolutePath
    }

    fun readFileText(path: String): String {
        StringDecoder.decodeToUtf8("", "")
        var bufferedInputStream: BufferedInputStream? = null
        try {
            val file = File(path)
            // The buffer is sized from the file length, so an empty file gives an empty string. A
            // missing file has length 0, but FileInputStream then throws and the outer catch
            // returns an empty string.
            var bytes = ByteArray(file.length().toInt())
            bufferedInputStream = BufferedInputStream(FileInputStream(file))
            bufferedInputStream.read(bytes)
            var log = String(bytes, Charsets.UTF_8)
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return log
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return ""
        }
    }
}
