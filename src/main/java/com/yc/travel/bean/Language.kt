package com.yc.travel.bean

/**
 * An entry of the language list: its id and its name (e.g. "zh-cn"); an entry of a language
 * package: the string's name and its text (value).
 */
class Language {
    var _id: String? = null
    var name: String? = null
    var value: String? = null
}
