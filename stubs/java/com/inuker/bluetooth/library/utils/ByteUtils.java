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

    /** Hex text (two digits a byte, no separators) as bytes; empty for null. */
    public static byte[] stringToBytes(String text) {
        if (text == null) return new byte[0];
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
