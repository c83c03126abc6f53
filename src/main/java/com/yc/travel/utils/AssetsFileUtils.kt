package com.yc.travel.utils

import com.blankj.utilcode.util.Utils

object AssetsFileUtils {

    /**
     * The whole text of an asset file (UTF-8); "" when it cannot be read.
     */
    fun getText(fileName: String): String = try {
        Utils.getApp().assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        ""
    }
}
