// Stand-in for ViseBle's scanned device: what one advertisement told about it.
package com.vise.baseble.model;

public class BluetoothLeDevice {

    private final String name;
    private final String address;
    private final int rssi;
    private final String uuid;

    public BluetoothLeDevice(String name, String address, int rssi, String uuid) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public String getUuid() {
        return uuid;
    }
}
