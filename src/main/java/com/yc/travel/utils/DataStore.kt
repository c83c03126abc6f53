/*
 * Reads and writes string values in the SPUtils store named "js". A null key or value makes put do
 * nothing, and get returns an empty string for a null or missing key.
 */
package com.yc.travel.utils

import com.special.core.utils.SPUtils

object DataStore {
    private val sp = SPUtils.getInstance("js")

    fun put(
        key: String?,
        value: String?
    ) {
        if (key != null && value != null) {
            sp.put(key, value)
        }
    }

    fun get(
        key: String?
    ): String {
        if (key == null)
            return ""
        return sp.getString(key, "")
    }
}
