package app.log

import android.content.Context
import java.io.File
import java.util.Calendar

class LogConfig {
    val calendar = Calendar.getInstance()
    var logDir: String? = null
    var logSubDir: String? = null
    var appContext: Context? = null

    /**
     * 日志文件最大字节数
     */
    val maxFileSize = 104857L

    /**
     * 日志文件夹最大字节数
     */
    val maxDirSize = 1024 * 1024

    /**
     * 日志文件最多保留个数
     */
    var maxFileCount = 5

    @Volatile
    var currentFile : File? =null

    /**
     * Only the main process keeps this; other processes replace it with their own suffix
     * directory.
     */
    var processDir = "mainP/"

    /**
     * Bytes mapped past each record when the content buffer is mapped; none by default.
     */
    var reservedSize = 0L

    
}
