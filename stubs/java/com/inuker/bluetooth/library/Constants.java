// Stand-in for BluetoothKit's Constants (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library;

/** Answer codes of BluetoothClient requests. */
public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
}
