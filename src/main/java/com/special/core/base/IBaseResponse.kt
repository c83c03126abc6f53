/*
 * Reads a server response: its code, message, payload and success flag.
 */
package com.special.core.base

/**
 * 接口响应：错误码、信息、数据和是否成功
 */
interface IBaseResponse<T> {
    fun code(): Int?
    fun msg(): String?
    fun data(): T?
    fun isSuccess(): Boolean
}
