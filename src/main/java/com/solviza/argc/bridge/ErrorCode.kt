/*
 * Lists the bridge result codes, with a Chinese label for each from toString.
 */
package com.solviza.argc.bridge

/**
 * 错误码定义
 */
enum class ErrorCode {
    /**
     * 成功
     */
    SUCCESS,

    /**
     * 数据转化异常
     */
    DATA_ERROR,

    /**
     * 方法未注册
     */
    UNREGISTERED;

    override fun toString(): String {
        // This when has no else branch, so a new constant fails to compile until it gets a label
        // here.
        return when (this) {
            SUCCESS -> "成功"
            DATA_ERROR -> "数据转化异常"
            UNREGISTERED -> "方法未注册"
        }
    }
}
