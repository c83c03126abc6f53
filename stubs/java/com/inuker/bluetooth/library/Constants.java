// Stand-in for BluetoothKit's Constants (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library;

/** Answer codes of BluetoothClient requests and the connection states of getConnectStatus. */
public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_DEVICE_CONNECTED = 0x10;
    public static final int STATUS_DEVICE_DISCONNECTED = 0x20;
}
