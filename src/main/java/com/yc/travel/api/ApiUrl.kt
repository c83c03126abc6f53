/*
 * Holds the relative endpoint paths that ApiService uses in its annotations. They are declared
 * const val because annotation arguments must be compile-time constants.
 */
package com.yc.travel.api

/**
 * The ApiService interface uses each of these fifteen constants in exactly one endpoint
 * annotation. With no leading slash, each path is appended to the path of the base URL.
 */
object ApiUrl {
    // 绑定车辆
    const val BOUND_VEHICLE = "flow/api/613b3996c834a801bfb3a320"

    // 服务协议
    const val USER_AGREEMENT = "flow/api/613afa82c834a801bfb393da"

    // 隐私协议
    const val PRIVACY_AGREEMENT = "flow/api/613cc0abc7481c61c2948b33"

    // 验证码
    const val VERIFICATION_CODE = "flow/api/613b4d5fc834a801bfb3a4b0"

    // 登录
    const val LOGIN = "flow/api/6138288dc0d7e7019316d899"

    // 注册
    const val REGISTER = "flow/api/6136dacd17900501997aa8b6"

    // 重置密码
    const val RESET_PWD = "flow/api/61382ea6c0d7e7019316d9c7"

    // 广告页
    const val GET_BOOT_PAGE = "flow/api/613b2fefc0d7e70193171724"

    // 退出登录
    const val LOGOUT = "flow/api/614b2530a0e6c304d8519ae8"

    // 配置token
    const val SET_TOKEN = "flow/api/614d75f83938da0512ba7313"

    // 推送
    const val GET_PUSH = "flow/api/614c6be31e71bc04d64c596a"

    // 保存推送
    const val SAVE_PUSH = "flow/api/6152f227772fd519fc3c0418"


    // 美区邮箱登录
    const val US_EMAIL_LOGIN = "flow/api/61693a4c21ef5c2f140f0f33"
    // 美区邮箱验证码
    const val US_MAIL_VERIFICATION_CODE = "flow/api/6169226f21ef5c2f140f0df5"
    // 美区手机登录
    const val US_PHONE_LOGIN = "flow/api/616c24e639d77d2f4a0cce36"
}
