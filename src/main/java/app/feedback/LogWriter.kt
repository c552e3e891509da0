package app.feedback

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs the log folder into the feedback e-mail's attachment. */
object LogWriter {

    /** Zips every file under the folder [src] into [dst]; with no folder or file there, [dst] is removed. */
    @JvmStatic
    fun copy(src: String, dst: String) {
        val root = File(src)
        val out = File(dst)
        // The old zip is removed first, so an empty run leaves no stale attachment.
        out.delete()
        if (src.isEmpty()) return
        // A missing folder yields no files. Entry paths inside the zip are relative to src.
        val files = root.walkTopDown().filter { it.isFile }.toList()
        if (files.isEmpty()) return
        out.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(out)).use { zip ->
            for (file in files) {
                zip.putNextEntry(ZipEntry(file.relativeTo(root).path))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}
