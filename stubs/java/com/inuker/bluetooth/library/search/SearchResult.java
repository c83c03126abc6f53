// Stand-in for BluetoothKit's SearchResult (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.search;

/** A device seen by a search; two results are the same device when their addresses are equal. */
public class SearchResult {
    private final String name;
    private final String address;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(String address, String name, int rssi, byte[] scanRecord) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The advertised name, or "NULL" when the device has none. */
    public String getName() {
        return name == null || name.isEmpty() ? "NULL" : name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && address.equals(((SearchResult) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
