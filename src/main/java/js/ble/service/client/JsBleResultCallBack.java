/*
 * Receives each door-open result code from the client's handler, such as the values listed in
 * OpenResultCode.
 */
package js.ble.service.client;

public interface JsBleResultCallBack {

    void  setResult(int value);
}
