/*
 * Turns a scanned Bluetooth beacon's advertising items into display strings. convert walks mItems
 * and builds one Map per item, holding the length as two hex digits, the type as 0x-prefixed hex
 * and the bytes rendered by convertValue. Entries are appended to list, so converting twice keeps
 * both sets.
 */
package com.yc.travel.web

import com.inuker.bluetooth.library.beacon.Beacon

class Result {
    var name: String? = null
    var address: String? = null
    var rssi = 0
    var scanRecord: String? = null
    var list: MutableList<Map> = ArrayList()

    fun convert(beacon: Beacon?) {
        if (beacon == null) return
        if (beacon.mItems == null) return
        for (item in beacon.mItems!!) {
            val map = Map()
            // For example, len 2 and type 9 give "02" and "0x09".
            map.len = String.format("%02X", item.len.toInt())
            map.key = String.format("0x%02X", item.type)
            map.value = convertValue(item.type, item.bytes ?: byteArrayOf())
            list.add(map)
        }

    }

    /**
     * 0x08、0x09 类型的字节按字符输出，其余按两位十六进制输出
     */
    private fun convertValue(type: Int, bytes: ByteArray): String {
        val format = format(type)
        val sb = StringBuilder()
        try {
            for (b in bytes) {
                // As unsigned, so a byte of 0x80 or more is a character too.
                sb.append(String.format(format, b.toInt() and 0xFF))
            }
        } catch (e: Exception) {

        }
        return sb.toString()
    }

    private fun format(type: Int): String {
        return when (type) {
            0x08, 0x09 -> {
                "%c"
            }
            else -> {
                "%02X "
            }
        }
    }

    class Map {
        var len: String? = null
        var key: String? = null
        var value: String? = null
    }
}
