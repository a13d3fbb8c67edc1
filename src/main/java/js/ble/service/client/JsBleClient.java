/*
 * Static facade for app code: each method forwards to the single BleOpenDoorAction instance, so
 * all callers share one activity, callback and unlock strategy. startScan relies on init and
 * setResultCallback having been called first, and on setBleInitData for the unlock data; close
 * undoes init. The legacy overloads pass strings, while the model overloads pass CardModel or
 * PersonModel objects.
 */
package js.ble.service.client;

import android.app.Activity;
import android.app.Application;

import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.domain.CardModel;
import js.ble.service.domain.PersonModel;

public class JsBleClient{
    public static void close() {
        BleOpenDoorAction.getInstance().close();
    }
    public static void init(Activity activity) {
        BleOpenDoorAction.getInstance().init(activity);
    }

    public static void initOkhttp(Application application) {
        BleOpenDoorAction.getInstance().initOkhttp(application);
    }

    @Deprecated
    public static void setBleInitData(int type, String dynamicKey, String physicalNo) {
        BleOpenDoorAction.getInstance().setBleInitData(type, dynamicKey, physicalNo);
    }

    @Deprecated
    public static void setBleInitData(int type, String secrteKey, String macAddress, String userId) {
        BleOpenDoorAction.getInstance().setBleInitData(type, secrteKey, macAddress, userId);
    }

    /**
     * @see js.ble.service.domain.CardModel
     */
    public static void setBleInitData(CardModel model) {
        // Both model overloads reach the same BaseModel method, which picks card or person
        // handling by the model's runtime class.
        BleOpenDoorAction.getInstance().setBleInitData(model);
    }

    /**
     * @see js.ble.service.domain.PersonModel
     */
    public static void setBleInitData(PersonModel model) {
        BleOpenDoorAction.getInstance().setBleInitData(model);
    }

    public static void setResultCallback(JsBleResultCallBack callBak) {
        BleOpenDoorAction.getInstance().setResultCallback(callBak);
    }

    public static void startScan() {
        // Passing null makes BleOpenDoorAction fall back to BluetoothOptions.createSimple
        // defaults.
        startScan(null);
    }

    public static void startScan(BluetoothOptions option) {
        BleOpenDoorAction.getInstance().startScan(option);
    }
}
