package app.rating

import java.io.File

object FileCopier {
    /** Copies [src] over [dst]; the source is read whole first, so a file may be copied onto itself. */
    @JvmStatic
    fun copyFile(src: File, dst: File) {
        val bytes = src.readBytes()
        // Missing parent folders are created, and an existing dst is overwritten.
        dst.parentFile?.mkdirs()
        dst.writeBytes(bytes)
    }
}
