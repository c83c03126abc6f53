package com.yc.travel.bean

/**
 * A key and its value, as the page sends them to putLocalCache.
 */
class DataSource {
    var key: String? = null
    var value: String? = null
}
