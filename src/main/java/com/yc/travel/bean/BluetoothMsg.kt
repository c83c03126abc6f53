package com.yc.travel.bean

/**
 * A Bluetooth request from the page: the device (mac), the service and characteristic UUIDs, and
 * for a write the bytes as hex text (value).
 */
class BluetoothMsg {
    var mac: String? = null
    var serviceUUID: String? = null
    var characterUUID: String? = null
    var value: String? = null
}
