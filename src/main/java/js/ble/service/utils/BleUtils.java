/*
 * Static Bluetooth LE helpers: a shared app Context, an Android version gate, a scan-result filter
 * and a check of the default adapter's enabled state.
 */
package js.ble.service.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vise.baseble.model.BluetoothLeDevice;

/**
 * 蓝牙工具类
 */
public class BleUtils {

    public static Context appContext;
    /**
     * Lower RSSI bound used by isValidBleDevice; it is public and mutable, so changing it affects
     * every later check.
     */
    public static int rssiMinimum = -100;

    public static void setAppContext(Context mContext) {
        appContext = mContext;
    }


    //检查是否是SDK版本低于4.3
    public static boolean isSdkBelow43() {
        // Build.VERSION.SDK is the API level as a string, and level 18 is Android 4.3.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() < 18) {
            LBle.i(" 检查系统版本号，版本号低于4.3提示");
            return true;
        }
        return false;
    }

    /**
     * 有效的蓝牙设备
     */
    public static boolean isValidBleDevice(BluetoothLeDevice device){
        // Accepts a device only if it has a name containing one of the two markers, an RSSI within
        // [rssiMinimum, -10] and a non-empty address; with the default -100, an RSSI of -60 passes
        // while -105 and -5 are rejected.
        if (TextUtils.isEmpty(device.getName()))return false;
        if (!device.getName().contains("JSST-BLE-ACS") && !device.getName().contains("JSST-BLE-AC1")){
            return false;
        }
        //排除信号过低设备
        if (device.getRssi() < rssiMinimum || device.getRssi()> -10){
            return false;
        }
        if (TextUtils.isEmpty(device.getAddress()))return false;

        return true;
    }

    /**
     * 判断蓝牙是否已打开
     * @return true:已打开
     */
    public static  boolean isBluetoothEnabled(){
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter.isEnabled()) {
            return true;
        }

        return false;
    }


}
