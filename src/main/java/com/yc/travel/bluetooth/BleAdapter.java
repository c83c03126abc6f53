/*
 * Wraps one BluetoothClient built from the application and tracks one current device and its
 * BleState. connect finds the device from the mac, reports CONNECTING, then reports the client's
 * result through the same listener. disconnect resets the state and the device without telling any
 * listener.
 */
package com.yc.travel.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;

/**
 * 手表的蓝牙连接：持有 BluetoothClient，记录连接的设备和状态
 */
public class BleAdapter {

    private final BluetoothClient client;
    private BluetoothDevice device;
    private BleState state = BleState.DISCONNECTED;

    public BleAdapter(Application application) {
        client = new BluetoothClient(application);
    }

    public BluetoothClient getClient() {
        return client;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public BleState getState() {
        return state;
    }

    /**
     * 连接设备，状态依次为 CONNECTING、ServicesDiscovered（失败时 DISCONNECTED）
     */
    public void connect(String mac, BluetoothStateListener listener) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // The listener hears CONNECTING before the request starts, with the device already set.
        setState(BleState.CONNECTING, listener);
        client.connect(mac, (code, profile) ->
                setState(code == Constants.REQUEST_SUCCESS ? BleState.ServicesDiscovered : BleState.DISCONNECTED, listener));
    }

    public void disconnect(String mac) {
        client.disconnect(mac);
        // No listener hears this DISCONNECTED; only the field changes.
        state = BleState.DISCONNECTED;
        device = null;
    }

    private void setState(BleState state, BluetoothStateListener listener) {
        this.state = state;
        // The listener may be null; the state is stored either way.
        if (listener != null) listener.onChange(device, state);
    }
}
