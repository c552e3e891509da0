/*
 * Holds the logging state shared by these classes: a write executor, the current LogConfig, a
 * cached StatFs and two mapped buffers. LogFiles names files log_<index>_<millis> inside
 * config.logDir and parses the index back from the name. It keeps only the highest-index files and
 * creates no file while free space is 10 MiB or less.
 */
package app.log

import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import java.io.File
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Comparator
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object LogManager {
    @JvmStatic
    val writeExecutor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(200000), ThreadPoolExecutor.DiscardPolicy())

    @JvmStatic
    var config: LogConfig? = null

    @JvmStatic
    var statFs: StatFs? = null

    @JvmStatic
    var cursorBuffer: MappedByteBuffer? = null

    @JvmStatic
    var spareBuffer: MappedByteBuffer? = null

    object LogFiles {

        /**
         * The new index is maxIndex + 1, so createLogFile(3) makes "log_4_<millis>". currentFile
         * is overwritten even when the result is null because of low space or a failure.
         */
        @JvmStatic
        fun createLogFile(maxIndex: Int): File? {
            val logDir: String? = config?.logDir
            var file: File? = null
            if (logDir != null && hasEnoughSpace()) {
                try {
                    val dir = File(logDir)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val logFile = File(logDir + "log_" +(maxIndex + 1)  + "_" + System.currentTimeMillis())
                    logFile.createNewFile()
                    file = logFile
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            config?.currentFile = file
            return file
        }

        @JvmStatic
        fun readCursor(): Long {
            // flip then clear sets position 0 and limit to capacity, so the long comes from the
            // first 8 bytes. Resetting again afterwards leaves the next reader at position 0. With
            // no buffer the result is 0.
            cursorBuffer?.flip()
            cursorBuffer?.clear()
            val write = cursorBuffer?.long?: 0L
            cursorBuffer?.flip()
            cursorBuffer?.clear()
            return write
        }

        @JvmStatic
        fun deleteOldLogs(maxCount: Int?) {
            val maxCountLocal = maxCount ?: 5

            val dirPath = config?.logDir
            val logDir = File(dirPath?: "") // 日志文件 存放于同一文件夹下

            if (!logDir.exists() || !logDir.isDirectory) {
                return
            }

            val array = logDir.listFiles()
            if (array == null || array.size <= maxCountLocal) {
                return
            }

            if (array.size > 1) {
                val fileComparator = Comparator<File> { file1, file2 ->
                    val index1: Int = parseIndex(file1.name)
                    val index2: Int = parseIndex(file2.name)
                    index1.compareTo(index2)
                }

                if (array.size > 1) {
                    // The sort is ascending by parsed index, so the oldest files come first.
                    // Example: 7 files with a maximum of 4 delete the 3 lowest indexes, and names
                    // that do not split into three parts count as 0 and go first.
                    Arrays.sort(array, fileComparator)
                }
            }

            val deleteCount = array.size - maxCountLocal
            if (deleteCount > 0) {
                for (i in 0 until deleteCount) {
                    val file = array[i]
                    file.delete()
                }
            }
            val newFiles = logDir.listFiles()
        }


        @JvmStatic
        fun parseIndex(fileName: String?): Int {
            var index = 0
            if (!TextUtils.isEmpty(fileName)) {
                if (fileName!!.contains("_")) {
                    val split = fileName.split("_")
                    if (split.size == 3) {
                        index = split[1].toInt()
                    }
                }
            }
            return index
        }


        @JvmStatic
        fun hasEnoughSpace(): Boolean {
            var max = 0L
            try {
                val directory = Environment.getDataDirectory()
                if (statFs == null) {
                    statFs = StatFs(directory.path!!)
                }
                statFs!!.restat(directory.path!!)
                max = statFs!!.availableBytes
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
            // A failed stat leaves max at 0, so the answer is false and createLogFile makes no
            // file.
            return max > 10 * 1024 * 1024
        }
    }
}
