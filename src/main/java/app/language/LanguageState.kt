/*
 * Shared mutable option list plus selected code, volatile for cross-thread reads.
 */
package app.language

import kotlin.jvm.Volatile

class LanguageState {
        val options: ArrayList<LanguageItem> = ArrayList()

        // 为空表示跟随系统语言
        @Volatile
        var selectedCode: String = ""
    }
