/*
 * Holds the nested callback that receives each scanned device and its rssi.
 */
package com.yc.travel.bluetooth;

import android.bluetooth.BluetoothDevice;

public class SearchListener {
    public interface ScanListener {
        void onLeScan(BluetoothDevice bluetoothDevice, int rssi);
    }
}
