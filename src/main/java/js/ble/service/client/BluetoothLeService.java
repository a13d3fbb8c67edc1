/*
 * Bound Android service that runs door scans through the BluetoothManager singleton and forwards
 * their result codes to one registered BleServiceCallBack. A client gets the service through
 * MyBinder from onBind, registers a callback with setServiceCallBack, then calls startScan.
 * destroy and isStillOpenTime only delegate to BluetoothManager. Results that arrive while no
 * callback is registered are dropped.
 */
package js.ble.service.client;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;

import js.ble.service.bluetooth.BluetoothManager;
import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.bluetooth.listener.ScanResultListener;
import js.ble.service.utils.LBle;
import js.ble.service.utils.Preconditions;

public class BluetoothLeService extends Service {

    private static final String TAG = "Ble";
    private BleServiceCallBack serviceCallBack;
    /**
     * One binder per service instance; each bind returns it, giving the caller direct access to
     * this service object.
     */
    private MyBinder myBinder = new MyBinder();

    private void showTips(String msg) {
        Log.v(TAG, "------------" + msg + "--------------");
        Intent intent = new Intent("BT_LOG_ACTION");
        intent.putExtra("tips", msg);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void destroy(){
        BluetoothManager.getInstance().destroy();
    }
    public boolean isStillOpenTime(){
        return BluetoothManager.getInstance().isStillOpenTime();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        LBle.e(TAG, "BluetoothLeService  onStartCommand()");
        // START_REDELIVER_INTENT asks the system to restart the service with its last intent if it
        // is killed after being started.
        return Service.START_REDELIVER_INTENT;
    }

    public void setServiceCallBack(BleServiceCallBack serviceCallBack){
        // Null is rejected, so a registered callback can be replaced but not cleared.
        Preconditions.requireNonNull(serviceCallBack,"BleServiceCallBack is null");
        this.serviceCallBack = serviceCallBack;
    }
    protected void startScan(BluetoothOptions options) {
        // The listener reads serviceCallBack when the result arrives, so a callback set after the
        // scan started still receives the code.
        BluetoothManager.getInstance().scanBluetoothList(options, new ScanResultListener() {
            @Override
            public void scanAndOpenDoorResult(int openDoorCode) {
                if(serviceCallBack != null)
                    serviceCallBack.bleCallBack(openDoorCode);
            }
        });
    }

    protected class MyBinder extends Binder {
        protected BluetoothLeService getBleService() {
            return BluetoothLeService.this;
        }
    }
}
