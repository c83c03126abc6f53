// Stand-in for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library), which Maven Central does not serve.
package com.inuker.bluetooth.library.model;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The services a connected device offers. */
public class BleGattProfile {
    private final List<UUID> services;

    public BleGattProfile(List<UUID> services) {
        this.services = Collections.unmodifiableList(services);
    }

    public List<UUID> getServices() {
        return services;
    }
}
