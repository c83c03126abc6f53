// Stand-in for BluetoothKit's SearchResponse (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

/** Hears a search start, each device found, and the search's end (stopped when it ran out, canceled when stopSearch ended it). */
public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
