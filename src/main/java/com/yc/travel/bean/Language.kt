package com.yc.travel.bean

/**
 * An entry of the language list: its id and its name (e.g. "zh-cn").
 */
class Language {
    var _id: String? = null
    var name: String? = null
}
