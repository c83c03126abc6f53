package com.yc.travel.bean

/**
 * The six notification switches, each "1" (on) or "0" (off).
 */
class Notice {
    var message: String? = null
    var car: String? = null
    var notice: String? = null
    var activity: String? = null
    var news: String? = null
    var other: String? = null
}
