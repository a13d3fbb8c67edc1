/*
 * Holds a Bluetooth beacon's MAC and RSSI as given to the constructor; only the RSSI has a getter.
 */
package js.ble.service.domain;

/**
 * 蓝牙设备信标信息
 */
public class Ibeacon {

    private String mac;
    private int rssi;

    public Ibeacon(String mac, int rssi) {
        this.mac = mac;
        this.rssi = rssi;
    }

    public int getRssi() {
        return rssi;
    }
}
