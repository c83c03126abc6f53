package com.yc.travel.bean

/**
 * The server's answer inside BaseResponse.data: code 200 is success; msg is shown as a toast.
 */
class BaseEntity<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
