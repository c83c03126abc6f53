package com.yc.travel.utils

import com.blankj.utilcode.util.Utils

/**
 * Reads files shipped in the app's assets.
 */
object AssetsFileUtils {
    /** The whole text of an asset, or null when there is no such asset. */
    @JvmStatic
    fun getText(name: String): String? = try {
        Utils.getApp().assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: java.io.IOException) {
        null
    }
}
