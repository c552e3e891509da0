/*
 * Builds a fresh LogConfig for the running process. It reads the process name from
 * /proc/<pid>/cmdline and compares it with the package name to pick processDir. On API 24 and
 * later it roots the log directory in device-protected storage. It then sets currentFile to the
 * existing file with the highest parsed index, or creates the first file, and trims the directory
 * through deleteOldLogs. LogManager.config must be replaced before the LogFiles calls, because
 * they read logDir from it.
 */
package app.log

import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class LogInitTask(val context: Context) : Runnable {

    /**
     * Because -1 lies outside 2..10, the kept-file count always falls back to 4 for the main
     * process or 2 for any other.
     */
    val maxSize = -1

    override fun run() {
        val conf = LogManager.config
        val application = context.applicationContext

        if (application == null) {
            return
        }

        // 判断任务是否在主进程执行
        var mainProcessName: String? = null
        try {
            val pid = android.os.Process.myPid()
            val cmdPath = "/proc/$pid/cmdline"
            val cmdline = File(cmdPath)
            // The process name is taken from the first line of cmdline; trimming every character
            // up to ' ' also drops NUL padding at its ends.
            val buf = BufferedReader(FileReader(cmdline))

            // 去除空格
            mainProcessName = buf.readLine()!!.trim { it <= ' ' }

            buf.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // A null name never equals the package name, so a failed read treats the process as
            // non-main and writes under "err/".
            mainProcessName = null
        }

        val pkgName = context.packageName
        val isMainProcess = mainProcessName == pkgName
        LogManager.config = LogConfig()
        if (!isMainProcess) {
            var processSuffix = mainProcessName
            if(processSuffix == null) {
                processSuffix = "err"
            }  else{
                // Example: process "com.example.app:sync" with package "com.example.app" yields
                // processDir ":sync/".
                processSuffix = processSuffix.replace(pkgName,"")
            }
            LogManager.config?.let {
                it.processDir = "$processSuffix/"
            }

        }
        // 未指定有效数量时,主进程最多保留4个日志文件,其他进程2个
        val max = if (maxSize in 2..10) maxSize else if (isMainProcess) 4 else 2
        LogManager.config?.appContext = context.applicationContext
        var deviceContext: Context? = LogManager.config?.appContext
        if (deviceContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !deviceContext.isDeviceProtectedStorage) {
            deviceContext = deviceContext.createDeviceProtectedStorageContext()
        }
        val filesDirPath = deviceContext?.filesDir?.absolutePath
        if (!TextUtils.isEmpty(filesDirPath)) {
            LogManager.config?.maxFileCount = max
            LogManager.config?.logSubDir = filesDirPath + "/log/"
            LogManager.config?.let {
                // Example: filesDir /data/user_de/0/com.example.app/files in the main process
                // gives logDir /data/user_de/0/com.example.app/files/log/mainP/.
                it.logDir = it.logSubDir + it.processDir
            }

            // 找到最后一个日志文件
            val logDirLocal = LogManager.config?.logDir
            val logFile = if (TextUtils.isEmpty(logDirLocal)) {
                null
            } else {
                val directory = File(logDirLocal?: "")
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                val listFiles = directory.listFiles()
                if (listFiles != null && listFiles.isNotEmpty()) {
                    var latest: File? = null
                    for (file in listFiles) {
                        val fileName = file.name
                        // Names containing a dot are skipped, so only files named by createLogFile
                        // are candidates for the latest; with none, a first file is made.
                        if (!fileName.contains(".")) {
                            // parseIndex(null) is 0, so only a file whose index is above 0 can
                            // become latest; on equal indexes the first file listed is kept.
                            if (LogManager.LogFiles.parseIndex(latest?.name) < LogManager.LogFiles.parseIndex(
                                    file.name
                                )
                            ) {
                                latest = file
                            }
                        }
                    }
                    latest ?: LogManager.LogFiles.createLogFile(0)
                }else {
                    LogManager.LogFiles.createLogFile(
                        0
                    )
                }
            }
            LogManager.config?.currentFile = logFile
            LogManager.LogFiles.deleteOldLogs(LogManager.config?.maxFileCount)
        }
    }
}
