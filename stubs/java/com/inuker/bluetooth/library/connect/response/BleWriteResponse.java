// Stand-in for BluetoothKit's BleWriteResponse (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.connect.response;

/** Answer code (Constants.REQUEST_SUCCESS or REQUEST_FAILED) of a BluetoothClient request. */
public interface BleWriteResponse {
    void onResponse(int code);
}
