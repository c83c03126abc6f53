// Stand-in for BluetoothKit's BleConnectResponse (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Answer of connect: a Constants code and, on success, the device's services. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
