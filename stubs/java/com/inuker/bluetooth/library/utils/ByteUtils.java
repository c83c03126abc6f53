// Stand-in for BluetoothKit's ByteUtils (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.utils;

public class ByteUtils {
    /** Bytes as upper-case hex, two digits each, no separators; "" for null. */
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
