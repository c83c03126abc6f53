// Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.IntConsumer;

/**
 * Bluetooth LE client over the devices of SimulatedPeripheral (this machine has no radio). Every
 * answer comes on the main thread; a search finds the devices in range and stops after the
 * request's duration.
 */
public class BluetoothClient {
    /**
     * Answers every request from SimulatedPeripheral's static DEVICES map instead of a radio,
     * always on the main thread. A search reports every listed device once, straight away, then
     * stops after the request's duration. connect marks the device connected and returns its
     * service UUIDs. Write, notify and unnotify succeed only for a connected device that has the
     * characteristic; writes are recorded and may echo back as notifications.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchResponse searching;
    private Runnable searchEnd;

    /**
     * The context is ignored here, unlike BluetoothKit, which keeps it to reach the system
     * Bluetooth service.
     */
    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        return SimulatedPeripheral.bluetoothOpened;
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        if (!isBluetoothOpened()) {
            handler.post(response::onSearchCanceled);
            return;
        }
        searching = response;
        final ArrayList<SearchResult> found = new ArrayList<>();
        for (SimulatedPeripheral device : SimulatedPeripheral.DEVICES.values()) {
            found.add(new SearchResult(device.address, device.name, device.rssi, device.scanRecord));
        }
        handler.post(() -> {
            response.onSearchStarted();
            for (SearchResult result : found) response.onDeviceFounded(result);
        });
        searchEnd = () -> {
            searching = null;
            response.onSearchStopped();
        };
        handler.postDelayed(searchEnd, request.getDuration());
    }

    public void stopSearch() {
        if (searching == null) return;
        handler.removeCallbacks(searchEnd);
        final SearchResponse response = searching;
        searching = null;
        handler.post(response::onSearchCanceled);
    }

    public void connect(String mac, final BleConnectResponse response) {
        final SimulatedPeripheral device = isBluetoothOpened() ? SimulatedPeripheral.DEVICES.get(mac) : null;
        if (device != null) device.connected = true;
        if (response == null) return;
        handler.post(() -> {
            if (device == null) response.onResponse(Constants.REQUEST_FAILED, null);
            else response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile(new ArrayList<>(device.services.keySet())));
        });
    }

    public void disconnect(String mac) {
        SimulatedPeripheral device = SimulatedPeripheral.DEVICES.get(mac);
        if (device == null) return;
        device.connected = false;
        device.subscribers.clear();
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        SimulatedPeripheral device = reachable(mac, service, character);
        answer(device != null, response == null ? null : response::onResponse);
        if (device != null) device.write(service, character, value);
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        SimulatedPeripheral device = reachable(mac, service, character);
        if (device != null && response != null) device.subscribers.put(SimulatedPeripheral.key(service, character), response);
        answer(device != null, response == null ? null : response::onResponse);
    }

    public void unnotify(String mac, UUID service, UUID character, final BleUnnotifyResponse response) {
        SimulatedPeripheral device = reachable(mac, service, character);
        if (device != null) device.subscribers.remove(SimulatedPeripheral.key(service, character));
        answer(device != null, response == null ? null : response::onResponse);
    }

    /** The connected device at mac that has the characteristic, or null. */
    private SimulatedPeripheral reachable(String mac, UUID service, UUID character) {
        SimulatedPeripheral device = SimulatedPeripheral.DEVICES.get(mac);
        return device != null && device.connected && device.has(service, character) ? device : null;
    }

    private void answer(boolean success, final IntConsumer response) {
        if (response == null) return;
        final int code = success ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED;
        handler.post(() -> response.accept(code));
    }
}
