/*
 * Callback contract for Bluetooth state changes and for bytes read from a device.
 */
package com.yc.travel.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface BluetoothStateListener {
    /**
     *蓝牙状态改变
     */
    void onChange(BluetoothDevice device, BleState bleState);

    /**数据变化*/
    void onReadChange(BluetoothDevice device, byte[] data);
}
