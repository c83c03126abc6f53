/*
 * Top-level string constants naming the web bridge calls; most values equal their Kotlin names,
 * except the ones noted below.
 */
package com.yc.travel.web

const val setLanguageCode = "setLanguageCode"

/**
 * The value is "switchNotice", the same string as the switchNotice constant, so the two cannot be
 * told apart by value.
 */
const val getStatusBarHeight = "switchNotice"

@Deprecated("废弃")
const val setMore = "setMore"
/**跳转至其他页面*/
const val openPage = "openPage"

/**扫一扫*/
const val scan = "scan"

/**返回上一页*/

const val onBack = "onBack"

/**显示头部*/

const val setTitle = "setTitle"

/**刷新*/

const val reload = "reload"

/**
 * Value equals the name, "toast".
 */
const val toast = "toast"

/**是否登录*/

const val isLogin = "isLogin"

const val logout = "logout"

const val lock = "lock"

const val finish = "finish"

/**
 * A separate string from finish, so the two calls are distinct.
 */
const val finishNew = "finishNew"

const val connectBluetooth = "connectBluetooth"

const val disconnectBluetooth = "disconnectBluetooth"

const val getBluetoothDevice = "getBluetoothDevice"

const val getBluetoothDevices = "getBluetoothDevices"

const val notifyBluetooth = "notifyBluetooth"

const val notifyBluetoothClose = "notifyBluetoothClose"

const val writeBluetooth = "writeBluetooth"

const val getLanguage = "getLanguage"

const val setLanguage = "setLanguage"

const val getVersion = "getVersion"

const val switchNotice = "switchNotice"

const val callNotifyBluetooth = "callNotifyBluetooth"

const val update = "update"

const val jumpUrl = "jumpUrl"

const val bluetoothSetting = "bluetoothSetting"

/**
 * The value is "onResume", not "resume".
 */
const val resume = "onResume"

const val getLocalCache = "getLocalCache"

const val putLocalCache = "putLocalCache"

const val getBitmap = "getBitmap"

const val getLocation = "getLocation"

const val isBluetoothOpened = "isBluetoothOpened"
