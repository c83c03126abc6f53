/*
 * Wraps one private SharedPreferences file per name and caches a single instance per name. Writes
 * use apply(), so they return before the data reaches disk.
 */
package com.special.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 键值存储，按文件名区分实例
 */
class SPUtils private constructor(name: String) {

    private val sp: SharedPreferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    /**
     * The trailing fallback turns a null result into the default.
     */
    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()

    companion object {
        private val instances = HashMap<String, SPUtils>()

        @JvmStatic
        fun getInstance(): SPUtils = getInstance("spUtils")

        @JvmStatic
        fun getInstance(name: String): SPUtils = synchronized(instances) {
            instances.getOrPut(name) { SPUtils(name) }
        }
    }
}
