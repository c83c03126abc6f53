/*
 * Adapts a server reply to the core response interface.
 */
package com.yc.travel.bean

import com.special.core.base.IBaseResponse

class BaseResponse<T> : IBaseResponse<T> {

    override fun code(): Int? = errcode
    override fun data(): T? = data
    override fun isSuccess(): Boolean = errcode == 0
    override fun msg(): String? = msg
    /**
     * Starts at 0, so isSuccess is true until a nonzero code arrives.
     */
    private var errcode: Int = 0
    private var msg: String? = null
    private var data: T? = null
}
