package com.yc.travel.bean

/**
 * An entry of the area-code list (assets/area.json): the area's name and its phone code without
 * the "+".
 */
class Area {
    var name: String? = null
    var phone_code: String? = null
}
