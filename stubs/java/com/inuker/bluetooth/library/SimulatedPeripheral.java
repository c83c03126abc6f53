// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which Maven Central does not serve: the devices BluetoothClient reaches.
package com.inuker.bluetooth.library;

import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Test-facing: a Bluetooth LE device in range of this machine. A test adds devices with add, gives
 * them characteristics, and reads back what the app wrote (written) or makes a characteristic
 * notify (notifyValue); echo makes a write come back as a notification on another characteristic.
 */
public class SimulatedPeripheral {
    static final Map<String, SimulatedPeripheral> DEVICES = new LinkedHashMap<>();
    static boolean bluetoothOpened = true;

    final String address;
    final String name;
    final int rssi;
    final byte[] scanRecord;
    final Map<UUID, Set<UUID>> services = new LinkedHashMap<>();
    boolean connected;
    final Map<String, BleNotifyResponse> subscribers = new HashMap<>();
    private final Map<String, List<byte[]>> writes = new HashMap<>();
    private final Map<String, UUID> echoes = new HashMap<>();

    private SimulatedPeripheral(String address, String name, int rssi, byte[] scanRecord) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** Puts a device in range (replacing one with the same address). */
    public static SimulatedPeripheral add(String address, String name, int rssi, byte[] scanRecord) {
        SimulatedPeripheral device = new SimulatedPeripheral(address, name, rssi, scanRecord);
        DEVICES.put(address, device);
        return device;
    }

    /** Removes every device and turns Bluetooth back on. */
    public static void clear() {
        DEVICES.clear();
        bluetoothOpened = true;
    }

    public SimulatedPeripheral characteristic(UUID service, UUID character) {
        Set<UUID> characters = services.get(service);
        if (characters == null) services.put(service, characters = new LinkedHashSet<>());
        characters.add(character);
        return this;
    }

    /** Values written to writeCharacter come back as notifications of notifyCharacter. */
    public SimulatedPeripheral echo(UUID service, UUID writeCharacter, UUID notifyCharacter) {
        characteristic(service, writeCharacter).characteristic(service, notifyCharacter);
        echoes.put(key(service, writeCharacter), notifyCharacter);
        return this;
    }

    public boolean isNotifying(UUID service, UUID character) {
        return subscribers.containsKey(key(service, character));
    }

    /** The values the app wrote to a characteristic, oldest first. */
    public List<byte[]> written(UUID service, UUID character) {
        List<byte[]> values = writes.get(key(service, character));
        return values == null ? new ArrayList<>() : values;
    }

    /** The characteristic notifies value to whoever subscribed (on the main thread); false when nobody did. */
    public boolean notifyValue(final UUID service, final UUID character, final byte[] value) {
        final BleNotifyResponse subscriber = subscribers.get(key(service, character));
        if (subscriber == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> subscriber.onNotify(service, character, value));
        return true;
    }

    boolean has(UUID service, UUID character) {
        Set<UUID> characters = services.get(service);
        return characters != null && characters.contains(character);
    }

    void write(UUID service, UUID character, byte[] value) {
        String key = key(service, character);
        List<byte[]> values = writes.get(key);
        if (values == null) writes.put(key, values = new ArrayList<>());
        values.add(value);
        UUID echo = echoes.get(key);
        if (echo != null) notifyValue(service, echo, value);
    }

    static String key(UUID service, UUID character) {
        return service + "/" + character;
    }
}
