/*
 * Lets BluetoothLeService hand each scan-and-open result code back to the client that bound it.
 */
package js.ble.service.client;

public interface BleServiceCallBack {
    void bleCallBack(int resultCode);
}
