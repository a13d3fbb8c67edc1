/*
 * Contract that BleOpenDoorAction implements: lifecycle calls, HTTP setup, unlock data in legacy
 * or model form, the result callback, and starting a scan.
 */
package js.ble.service.client;

import android.app.Activity;
import android.app.Application;

import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.domain.BaseModel;

public interface IJsBleClient {
    void close();
    void init(Activity activity);
    void initOkhttp(Application application);
    void setBleInitData(int type, String dynamicKey, String physicalNo);
    void setBleInitData(int type, String dynamicKey, String physicalNo, String userId);
    void setBleInitData(BaseModel model);
    void setResultCallback(JsBleResultCallBack callBak);
    void startScan(BluetoothOptions option);
}
