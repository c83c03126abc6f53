// Stand-in for BluetoothKit's BeaconItem (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.beacon;

/** One advertising data structure: its length byte, its type and its data bytes. */
public class BeaconItem {
    public int len;
    public int type;
    public byte[] bytes;
}
