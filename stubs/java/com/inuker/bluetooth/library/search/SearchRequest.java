// Stand-in for BluetoothKit's SearchRequest (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.search;

/** How long a search runs, in milliseconds. */
public class SearchRequest {
    private final int duration;

    private SearchRequest(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration;

        /** A Bluetooth LE scan of duration ms. */
        public Builder searchBluetoothLeDevice(int duration) {
            this.duration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
