/*
 * Receives the single result code of one scan-and-open attempt, as used by BluetoothLeService.
 */
package js.ble.service.bluetooth.listener;

public interface ScanResultListener{
    void scanAndOpenDoorResult(int openDoorCode);
}
