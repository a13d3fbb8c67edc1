/*
 * Receives either a result code or the reply bytes a protocol built.
 */
package js.ble.service.protocol;

public interface ProtocolCallback {
    void onResult(int result);
    void onDataSent(byte[] sendResult);
}
