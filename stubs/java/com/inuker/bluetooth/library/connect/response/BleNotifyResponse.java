// Stand-in for BluetoothKit's BleNotifyResponse (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/** Answer code of a notify request, then each value the characteristic notifies. */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
